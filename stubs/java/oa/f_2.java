// Stand-in for the fm.jiecao JCVideoPlayer base (oa.f_2): a plain view; one player plays at a time.
package oa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class f_2 extends FrameLayout {
    /** The player that is playing, null when none. */
    protected static f_2 current;

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** backPress: true when a player used the back press; this player never goes full screen, so never. */
    public static boolean b() {
        return false;
    }

    /** releaseAllVideos: stops the playing player. */
    public static void E() {
        if (current != null) {
            f_2 player = current;
            current = null;
            player.release();
        }
    }

    /** Stops playback and frees the media. */
    protected abstract void release();
}
