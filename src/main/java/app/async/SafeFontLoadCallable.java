/*
 * Makes the same deferred FontLoader.load call as a plain callable, but never throws. Any
 * Throwable, errors included, is turned into a FontLoader.Result carrying the font-load-error
 * code, so the executor's caller gets a result object instead of an exception.
 */
package app.async;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Callable;

public class SafeFontLoadCallable implements Callable {
    public final String mAuthority;
    public final Context mContext;
    public final FontQuery mRequest;
    public final int mTimeoutMs;

    public SafeFontLoadCallable(String str, Context context, FontQuery query, int i) {
        this.mAuthority = str;
        this.mContext = context;
        this.mRequest = query;
        this.mTimeoutMs = i;
    }

    @Override
    public Object call() throws Exception {
        FontLoader.Result result;
        try {
            result = FontLoader.load(this.mAuthority, this.mContext, this.mRequest, this.mTimeoutMs);
        } catch (Throwable e) {
            // Any failure is reported as result code -3
            result = new FontLoader.Result(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        return result;
    }
}
