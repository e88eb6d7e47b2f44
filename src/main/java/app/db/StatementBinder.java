package app.db;

import java.io.Closeable;

/**
 * Binds arguments to a compiled SQL program.
 */
public interface StatementBinder extends Closeable {
    /**
     * Indexes are 1-based, following SQLite parameter numbering.
     */
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
