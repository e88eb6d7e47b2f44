// Stand-in for a Firebase Realtime Database read error.
package database;

public final class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
