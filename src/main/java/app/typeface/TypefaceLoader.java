package app.typeface;

import androidx.core.content.res.ResourcesCompat;

import app.async.TypefaceCallback;

/**
 * Typeface loading callbacks.
 */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    /** A typeface callback that passes results on to a font listener (none: they are dropped). */
    public static class CallbackAdapter implements TypefaceCallback {
        public ResourcesCompat.FontCallback fontListener;
    }
}
