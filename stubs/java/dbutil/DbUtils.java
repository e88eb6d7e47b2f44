// Stand-in for the Firebase Realtime Database utilities.
package dbutil;

import database.DatabaseSetupException;
import dbcore.DbPath;

import java.net.URI;

public final class DbUtils {

    public static ParsedDatabaseUrl parseUrl(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            uri = null;
        }
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            throw new DatabaseSetupException("Invalid Firebase Database url specified: " + url);
        }
        // Only scheme and host are kept, so a port is dropped, unlike Firebase, whose repo info
        // keeps it.
        return new ParsedDatabaseUrl(uri.getScheme() + "://" + uri.getHost(), new DbPath(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
