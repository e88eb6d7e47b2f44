// Stand-in for ExoPlayer 2.5 ExtractorMediaSource: the media URI the MediaPlayer engine opens.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        // Only the URI is kept; ExoPlayer also keeps the factories, handler and listener.
        this.uri = uri;
    }
}
