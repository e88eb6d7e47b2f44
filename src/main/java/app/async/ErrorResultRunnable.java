/*
 * Posted task that reports a font load failure code to the ResourcesCompat.FontCallback held by a
 * TypefaceLoader.CallbackAdapter. It does nothing when that adapter has no listener.
 */
package app.async;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import app.typeface.TypefaceLoader;

public class ErrorResultRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback mCallback;
    public final int mResultCode;

    @Override
    public void run() {
        // The callback must be a TypefaceLoader.CallbackAdapter, or this cast throws
        // ClassCastException.
        ResourcesCompat.FontCallback listener = ((TypefaceLoader.CallbackAdapter) this.mCallback).fontListener;
        if (listener != null) {
            listener.onFontRetrievalFailed(this.mResultCode);
        }
    }

    public ErrorResultRunnable(CallbackDispatcher dispatcher, FontsContractCompat.FontRequestCallback callback, int i) {
        this.mCallback = callback;
        this.mResultCode = i;
    }
}
