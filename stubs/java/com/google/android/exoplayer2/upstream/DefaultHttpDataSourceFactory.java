// Stand-in for ExoPlayer 2.5 DefaultHttpDataSourceFactory: MediaPlayer opens http URIs itself.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    }
}
