// Stand-in for the Google Mobile Ads flags: set-up functionality is off, as no ad service is there.
package adflags;

import android.content.Context;

public final class AdFlags {

    public static final Flag<Boolean> initializationEnabled = new Flag<>();

    public static void init(Context context) {
        FlagRegistry.instance.values.put(initializationEnabled, Boolean.FALSE);
    }
}
