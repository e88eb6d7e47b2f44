package app.resources;

import android.graphics.Typeface;

/**
 * Font resource callbacks.
 */
public final class FontResources {
    private FontResources() {
    }

    /** Told when a requested font has loaded or failed. */
    public interface FontListener {
        void onTypefaceLoaded(Typeface typeface);

        void onTypefaceFailed(int reason);
    }
}
