// Stand-in for the Google Mobile Ads SDK singleton and its set-up status: no ad service, so nothing to hold.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dk {

    public static dk i;

    public dk(int version) {
    }

    public dk(l7_2 manager) {
    }

    public void r(Context context, Object options) {
    }
}
