/*
 * A compiled statement that takes bound arguments and runs as an insert or as an update or delete.
 */
package app.db;

public interface SqlStatement extends StatementBinder {
    long executeInsert();

    int executeUpdateDelete();
}
