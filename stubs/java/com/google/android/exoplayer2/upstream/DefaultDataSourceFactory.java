// Stand-in for ExoPlayer 2.5 DefaultDataSourceFactory: MediaPlayer opens file and http URIs itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
                                    DataSource.Factory baseFactory) {
    }
}
