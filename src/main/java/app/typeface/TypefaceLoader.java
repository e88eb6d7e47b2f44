package app.typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Typeface loading callbacks.
 */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    /** A typeface callback that passes results on to a font listener (none: they are dropped). */
    public static class CallbackAdapter extends FontsContractCompat.FontRequestCallback {
        public ResourcesCompat.FontCallback fontListener;
    }
}
