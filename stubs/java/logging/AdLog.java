// Stand-in for the Google Mobile Ads log: writes to the Android log.
package logging;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
