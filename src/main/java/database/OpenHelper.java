package database;

import app.db.DbConnection;

/**
 * Opens and closes one database file and hands out its connection; Factory makes one per
 * configuration.
 */
public interface OpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DbConnection getWritableDatabase();

    void close();

    interface Factory {
    }
}
