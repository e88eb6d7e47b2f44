/*
 * Subtitle with a single event at time 0, showing either no cue or one fixed cue from then on;
 * EMPTY is a shared instance with no cues.
 */
package app.subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class EmptyCues implements Subtitle {
    public static final EmptyCues EMPTY = new EmptyCues();
    public final List<Cue> cues;

    public EmptyCues() {
        this.cues = Collections.emptyList();
    }

    @Override
    public final List<Cue> getCues(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        // Any index other than 0 throws IllegalArgumentException.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        // A negative time has its next event at index 0; from 0 on no event follows, which -1
        // signals.
        return time < 0 ? 0 : -1;
    }

    public EmptyCues(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }
}
