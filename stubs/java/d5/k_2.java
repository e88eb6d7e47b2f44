// Stand-in for ExoPlayer 2.5 TextRenderer (d5.k_2): holds the cue output interface.
package d5;

import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** TextRenderer.Output: receives the cues to show now. */
    public interface a_2 {
        void t(List<b_2> cues);
    }
}
