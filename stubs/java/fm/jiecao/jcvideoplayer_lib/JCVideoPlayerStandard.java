// Stand-in for fm.jiecao JCVideoPlayerStandard: a plain view around a VideoView that plays the URL it is given.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.LinkedHashMap;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    /** The thumbnail shown until the video starts. */
    public final ImageView thumbImageView;
    private final VideoView videoView;
    private String url;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MediaController controller = new MediaController(context);
        controller.setAnchorView(this);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                thumbImageView.setVisibility(GONE);
            }
        });
    }

    /** Takes the URL under "URL_KEY_DEFAULT", else the entry at defaultUrlMapIndex. */
    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Object... objects) {
        // The screen argument and the extra objects, which the library uses for the screen mode
        // and the title, are ignored here.
        Object value = urlMap.get("URL_KEY_DEFAULT");
        if (value == null && defaultUrlMapIndex < urlMap.size()) {
            value = urlMap.values().toArray()[defaultUrlMapIndex];
        }
        url = value == null ? null : value.toString();
    }

    /** Stops any other player and plays the URL. */
    public void startVideo() {
        if (url == null) {
            return;
        }
        releaseAllVideos();
        current = this;
        // This plays through Android's VideoView and MediaController, not the library's shared
        // media manager and its own controls, and it has no full-screen mode.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void release() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
    }
}
