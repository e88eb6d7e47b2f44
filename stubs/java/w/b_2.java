// Stand-in for ExoPlayer 2.5 Assertions (w.b_2): argument and state checks.
package w;

public final class b_2 {
    private b_2() {
    }

    /** checkArgument */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
