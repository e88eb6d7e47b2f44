// Stand-in for the Google Mobile Ads set-up callback: no ad service ever calls it.
package com.google.android.gms.internal.ads;

public final class k7_2 {

    public final l7_2 manager;

    public k7_2(l7_2 manager) {
        this.manager = manager;
    }
}
