/*
 * Inserts one entity through a statement borrowed from SharedStatement, with subclasses filling
 * the placeholders in bind. insert follows the same acquire, bind, execute and release order as
 * the update adapter and discards the new row id.
 */
package app.click;

import androidx.room.RoomDatabase;

import app.db.SqlStatement;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T value);

    /**
     * On any throwable the statement is released and the error rethrown. On success the lock is
     * cleared only for the shared statement.
     */
    public final void insert(T entity) {
        SqlStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // Marks the shared statement as free again.
        if (stmt == statement) {
            lock.set(false);
        }
    }


}
