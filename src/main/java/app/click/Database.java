package app.click;

/**
 * The app's Room database as the DAOs see it: thread checks, transactions and compiled statements
 * come from Room.
 */
public abstract class Database extends DatabaseBase {
}
