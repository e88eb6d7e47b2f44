// Stand-in for the Firebase Realtime Database exception.
package database;

public class DatabaseSetupException extends RuntimeException {

    public DatabaseSetupException(String message) {
        super(message);
    }
}
