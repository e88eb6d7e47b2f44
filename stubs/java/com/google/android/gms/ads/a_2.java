// Stand-in for Google Mobile Ads AdError (compiled short name a_2): an error code and message.
package com.google.android.gms.ads;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
