// Stand-in for ExoPlayer 2.5 Subtitle: cues by time.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {
    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
