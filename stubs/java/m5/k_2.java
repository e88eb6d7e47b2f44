// Stand-in for ExoPlayer 2.5 DefaultDataSourceFactory (m5.k_2): MediaPlayer opens file and http URIs itself.
package m5;

import android.content.Context;

public final class k_2 implements f_2.a_2 {
    public k_2(Context context, i_2 bandwidthMeter, f_2.a_2 baseFactory) {
    }
}
