// Stand-in for the Google Mobile Ads client log utility (short name b0.a_2): j(msg, t) logs an error.
package b0;

import android.util.Log;

public final class a_2 {
    public static void j(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
