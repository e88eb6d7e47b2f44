// Stand-in for the Google Mobile Ads log utility (adlog.AdLogger): logError logs an error.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
