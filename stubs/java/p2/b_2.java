// Stand-in for ExoPlayer 2.5 TimeBar (p2.b_2): a SeekBar in milliseconds that reports drags to its scrub listener.
package p2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class b_2 extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private a_2 listener;
    private boolean scrubbing;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    /** The playback position in ms; ignored while the user drags. */
    public void setPosition(long positionMs) {
        if (!scrubbing) {
            setProgress((int) positionMs);
        }
    }

    public void setBufferedPosition(long bufferedPositionMs) {
        setSecondaryProgress((int) bufferedPositionMs);
    }

    public void setDuration(long durationMs) {
        setMax((int) Math.max(0, durationMs));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        scrubbing = true;
        if (listener != null) {
            listener.onScrubStart(this, getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onScrubMove(this, progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        scrubbing = false;
        if (listener != null) {
            listener.onScrubStop(this, getProgress(), false);
        }
    }

    /** TimeBar.OnScrubListener */
    public interface a_2 {
        void onScrubStart(b_2 timeBar, long position);

        void onScrubMove(b_2 timeBar, long position);

        void onScrubStop(b_2 timeBar, long position, boolean canceled);
    }
}
