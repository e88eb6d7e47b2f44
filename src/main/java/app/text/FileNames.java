package app.text;

/**
 * Builds file names and paths from parts.
 */
public final class FileNames {
    private FileNames() {
    }

    /** Appends a and b to what sb holds, e.g. ".../story_" + "123" + ".png". */
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
