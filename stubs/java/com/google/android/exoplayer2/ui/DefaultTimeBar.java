// Stand-in for ExoPlayer 2.5 DefaultTimeBar: a SeekBar in milliseconds that reports drags to its scrub listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DefaultTimeBar extends SeekBar implements TimeBar, SeekBar.OnSeekBarChangeListener {
    private OnScrubListener listener;
    private boolean scrubbing;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    @Override
    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    /** The playback position in ms; ignored while the user drags. */
    @Override
    public void setPosition(long positionMs) {
        if (!scrubbing) {
            // Positions are cast to int milliseconds here, while ExoPlayer's bar keeps them as
            // long.
            setProgress((int) positionMs);
        }
    }

    @Override
    public void setBufferedPosition(long bufferedPositionMs) {
        setSecondaryProgress((int) bufferedPositionMs);
    }

    @Override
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
            // The canceled flag is always false here, while ExoPlayer's bar passes true when the
            // touch is cancelled.
            listener.onScrubStop(this, getProgress(), false);
        }
    }
}
