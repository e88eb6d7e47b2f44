package app.typeface;

import app.async.TypefaceCallback;
import app.resources.FontResources;

/**
 * Typeface loading callbacks.
 */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    /** A typeface callback that passes results on to a font listener (none: they are dropped). */
    public static class CallbackAdapter implements TypefaceCallback {
        public FontResources.FontListener fontListener;
    }
}
