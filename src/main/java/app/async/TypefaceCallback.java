package app.async;

/**
 * The receiver of a font request's outcome; the runnables in this package deliver it.
 */
public interface TypefaceCallback {
}
