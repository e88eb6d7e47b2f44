/*
 * Runs an UPDATE or DELETE for one entity on a statement borrowed from SharedStatement. Subclasses
 * implement bind to fill the statement's placeholders from the entity, and handle returns the
 * number of rows changed.
 */
package app.click;

import androidx.room.RoomDatabase;

import app.db.SqlStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T value);

    /**
     * Acquires the statement, binds the entity and executes it. On any throwable the statement is
     * released and the error rethrown. On success the lock is cleared only when the statement is
     * the shared one.
     */
    public final int handle(T value) {
        SqlStatement stmt = acquire();
        int result;
        try {
            bind(stmt, value);
            result = stmt.executeUpdateDelete();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // Marks the shared statement as free again.
        if (stmt == statement) {
            lock.set(false);
        }
        return result;
    }


}
