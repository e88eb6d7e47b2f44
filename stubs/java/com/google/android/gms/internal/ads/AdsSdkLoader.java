// Stand-in for the Google Mobile Ads SDK singleton loaded at set-up: no ad service, so nothing to load.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsSdkLoader {

    public static AdsSdkLoader instance;

    public AdsSdkLoader(int version) {
    }

    public void load(Context context, Object options) {
    }
}
