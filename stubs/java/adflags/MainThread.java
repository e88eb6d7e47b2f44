// Stand-in for the Google Mobile Ads main-thread handler.
package adflags;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
