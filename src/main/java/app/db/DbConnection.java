/*
 * Declares a connection contract covering raw and bound queries that return Cursors, plain and
 * compiled statement execution, write-ahead status, and explicit transaction control. Release
 * happens through Closeable.
 */
package app.db;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Abstraction over a SQLite database connection.
 */
public interface DbConnection extends Closeable {
    /**
     * The CancellationSignal lets a caller abort a long-running query.
     */
    Cursor rawQuery(SqlQuery sqlQuery, CancellationSignal cancellationSignal);

    void execSQL(String sql, Object[] bindArgs) throws SQLException;

    SqlStatement compileStatement(String sql);

    boolean isWriteAheadEnabled();

    boolean isOpen();

    Cursor query(String query);

    Cursor query(SqlQuery sqlQuery);

    void beginTransaction();

    boolean isInTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    void execSQL(String s) throws SQLException;

    void clearStatementCache();
}
