// Stand-in for ExoPlayer 2.5 DefaultRenderersFactory: keeps the Context the MediaPlayer engine opens sources with.
package com.google.android.exoplayer2;

import android.content.Context;

public final class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
