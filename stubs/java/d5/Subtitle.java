// Stand-in for ExoPlayer 2.5 Subtitle (d5.Subtitle): cues by time.
package d5;

import java.util.List;

public interface Subtitle {
    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
