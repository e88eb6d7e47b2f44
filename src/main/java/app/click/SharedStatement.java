package app.click;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.SqlStatement;

/**
 * One compiled statement that callers take in turn: acquire hands out the shared statement when it
 * is free (lock is false) and a fresh one otherwise; release frees the shared one.
 */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile SqlStatement statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement, with ? for each bound value. */
    public abstract String createQuery();

    public SqlStatement acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void release(SqlStatement stmt) {
        if (stmt == statement) {
            lock.set(false);
        }
    }

    private SqlStatement compile() {
        return new CompiledStatement(database.compileStatement(createQuery()));
    }

    /** A statement compiled by the database, bound and run through the app.db interface. */
    static final class CompiledStatement implements SqlStatement {
        final SupportSQLiteStatement delegate;

        CompiledStatement(SupportSQLiteStatement delegate) {
            this.delegate = delegate;
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void close() throws IOException {
            try {
                delegate.close();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }
}
