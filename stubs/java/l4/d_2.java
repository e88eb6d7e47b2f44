// Stand-in for ExoPlayer 2.5 DefaultRenderersFactory (l4.d_2): keeps the Context the MediaPlayer engine opens sources with.
package l4;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
