// Stand-in for the Google Mobile Ads internal setting manager: no ad service to set up, so it only holds the set-up state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import adinit.AdsInitListener;
import wrapper.ValueWrapper;

import java.util.ArrayList;
import java.util.List;

public final class l7_2 {

    private static l7_2 instance;

    /** Listeners waiting for the end of set-up. */
    public final List<AdsInitListener> a = new ArrayList<>();
    /** Lock of the set-up state. */
    public final Object b = new Object();
    /** The ad service's settings interface; made by d(Context). */
    public Remote c;
    /** Set-up started. */
    public boolean d;
    /** Set-up finished. */
    public boolean e;
    /** Status handed to the listeners. */
    public dk g;

    public static synchronized l7_2 a() {
        if (instance == null) {
            instance = new l7_2();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "22.6.1";
    }

    /** The set-up status. */
    public dk c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new Remote();
        }
    }

    /** Settings interface of an ad service that is not there: every call does nothing. */
    public static final class Remote {

        public void f3(k7_2 callback) throws RemoteException {
        }

        public void G3(bb_2 adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void v0(String appId, ValueWrapper<?> context) throws RemoteException {
        }
    }
}
