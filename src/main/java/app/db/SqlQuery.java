/*
 * A query supplies its SQL text and binds its own arguments to a given StatementBinder.
 */
package app.db;

public interface SqlQuery {
    String getSql();

    void bindTo(StatementBinder statementBinder);
}
