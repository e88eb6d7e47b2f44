// Stand-in for the fm.jiecao JCVideoPlayer base: a plain view; one player plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    /** The player that is playing, null when none. */
    protected static JCVideoPlayer current;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when a player used the back press; this player never goes full screen, so never. */
    public static boolean backPress() {
        return false;
    }

    /** Stops the playing player. */
    public static void releaseAllVideos() {
        if (current != null) {
            JCVideoPlayer player = current;
            current = null;
            player.release();
        }
    }

    /** Stops playback and frees the media. */
    protected abstract void release();
}
