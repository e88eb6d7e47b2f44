// Stand-in for ExoPlayer 2.5 TextRenderer: holds the cue output interface.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {
    private TextRenderer() {
    }

    /** Receives the cues to show now. */
    public interface Output {
        void onCues(List<Cue> cues);
    }
}
