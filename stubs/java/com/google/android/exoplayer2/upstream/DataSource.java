// Stand-in for ExoPlayer 2.5 DataSource: holds the data source factory type; MediaPlayer reads the data itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
