/*
 * Pairs a delegate with an Android Context so both can be passed on as one object; it declares no
 * methods of its own.
 */
package com.abc.allvideodownloader;

import android.content.Context;

import q8.n_2;

public class ClientContextHolder implements n_2 {
    public final q8.c_2 delegate;
    public final Context context;

    public ClientContextHolder(q8.c_2 delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }


}
