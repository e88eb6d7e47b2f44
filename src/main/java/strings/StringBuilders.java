package strings;

/**
 * A StringBuilder that starts with the given text (callers use both names).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }
}
