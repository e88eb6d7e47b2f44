// Stand-in for the Google Mobile Ads internal setting manager: no ad service to set up, so it only holds the set-up state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import adinit.AdsInitListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import wrapper.ValueWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    /** Listeners waiting for the end of set-up. */
    public final List<AdsInitListener> listeners = new ArrayList<>();
    /** Lock of the set-up state. */
    public final Object lock = new Object();
    /** The ad service's settings interface; made by ensureService(Context). */
    public Remote service;
    /** Set-up started. */
    public boolean isInitializing;
    /** Set-up finished. */
    public boolean isInitialized;
    /** Status handed to the listeners. */
    public InitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK version. */
    public String getVersionString() {
        return "22.6.1";
    }

    /** The set-up status. */
    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new Remote();
        }
    }

    /** Settings interface of an ad service that is not there: every call does nothing. */
    public static final class Remote {

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void initialize() throws RemoteException {
        }

        public void fetchAppSettings(String appId, ValueWrapper<?> context) throws RemoteException {
        }
    }
}
