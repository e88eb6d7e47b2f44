package text;

/**
 * A text followed by a number, e.g. a file-name prefix and a counter.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
