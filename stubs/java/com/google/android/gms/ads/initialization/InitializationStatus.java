// Stand-in for Google Mobile Ads InitializationStatus: the set-up status handed to the listeners.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
