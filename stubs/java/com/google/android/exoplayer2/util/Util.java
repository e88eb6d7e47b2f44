// Stand-in for ExoPlayer 2.5 Util: the SDK level, local-file test and time formatting the player screen uses.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;

import java.util.Formatter;

public final class Util {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** True when the URI names a local file: no scheme, or the "file" scheme. */
    public static boolean isLocalFileUri(Uri uri) {
        String scheme = uri.getScheme();
        return TextUtils.isEmpty(scheme) || "file".equals(scheme);
    }

    /** Formats ms as "mm:ss", or "h:mm:ss" from one hour on, rounded to the nearest second; unset time shows 0. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
