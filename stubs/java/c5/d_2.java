// Stand-in for ExoPlayer 2.5 ExtractorMediaSource (c5.d_2): the media URI the MediaPlayer engine opens.
package c5;

import android.net.Uri;
import android.os.Handler;

public final class d_2 {
    public final Uri uri;

    public d_2(Uri uri, m5.f_2.a_2 dataSourceFactory, p4.c_2 extractorsFactory, Handler eventHandler,
               Object eventListener) {
        this.uri = uri;
    }
}
