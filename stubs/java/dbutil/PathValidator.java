// Stand-in for the Firebase Realtime Database path checks.
package dbutil;

import database.DatabaseSetupException;

public final class PathValidator {

    public static void validatePath(String path) {
        if (!path.matches("[^\\[\\]\\.#$]*")) {
            throw new DatabaseSetupException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void validateRootPath(String path) {
        // Unlike Firebase, a leading "/.info" is not exempted here, so its dot is rejected.
        validatePath(path.startsWith(".info") ? path.substring(5) : path);
    }
}
