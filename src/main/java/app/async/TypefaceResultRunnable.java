/*
 * Posted task that hands a successfully loaded Typeface to the ResourcesCompat.FontCallback held
 * by a TypefaceLoader.CallbackAdapter. It is the success counterpart of ErrorResultRunnable and is
 * skipped when no listener is set.
 */
package app.async;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import app.typeface.TypefaceLoader;

public class TypefaceResultRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback mCallback;
    public final Typeface mTypeface;

    @Override
    public void run() {
        // The callback must be a TypefaceLoader.CallbackAdapter, or this cast throws
        // ClassCastException.
        ResourcesCompat.FontCallback listener = ((TypefaceLoader.CallbackAdapter) this.mCallback).fontListener;
        if (listener != null) {
            listener.onFontRetrieved(this.mTypeface);
        }
    }

    public TypefaceResultRunnable(CallbackDispatcher dispatcher, FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
        this.mCallback = callback;
        this.mTypeface = typeface;
    }
}
