/*
 * Holds the arguments for one FontLoader.load call so it can run later on an executor. call passes
 * them through unchanged and lets any exception propagate to the caller.
 */
package app.async;

import android.content.Context;

import java.util.concurrent.Callable;

public class FontLoadCallable implements Callable {
    public final String mAuthority;
    public final Context mContext;
    public final FontQuery mRequest;
    public final int mTimeoutMs;

    public FontLoadCallable(String str, Context context, FontQuery query, int i) {
        this.mAuthority = str;
        this.mContext = context;
        this.mRequest = query;
        this.mTimeoutMs = i;
    }

    @Override
    public Object call() throws Exception {
        return FontLoader.load(this.mAuthority, this.mContext, this.mRequest, this.mTimeoutMs);
    }
}
