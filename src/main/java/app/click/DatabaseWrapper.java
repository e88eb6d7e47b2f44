/*
 * Implements OpenHelper by forwarding the database name and the write-ahead logging setting to a
 * delegate helper, and exposes that delegate through OpenHelperProvider.
 */
package app.click;

import app.db.DbConnection;
import database.OpenHelper;

public final class DatabaseWrapper implements OpenHelper, OpenHelperProvider {

    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, because both
     * dereference it.
     */
    public OpenHelper delegate;

    public WrappedDatabase transactionHolder;

    /**
     * Abstract DbConnection base that adds no members of its own.
     */
    public abstract static class WrappedDatabase implements DbConnection {
    }

    @Override
    public OpenHelper getOpenHelper() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public DbConnection getWritableDatabase() {
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public void close() {
        // Always throws a NullPointerException.
        throw null;
    }
}
