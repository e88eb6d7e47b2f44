package com.abc.allvideodownloader.Util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;

/**
 * Shows the current subtitle cues, one line each, at the bottom of the video in the caption
 * style's colours and typeface.
 */
public class SubtitleView extends AppCompatTextView {
    private List<Cue> cues = Collections.emptyList();
    private CaptionStyleCompat style;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /** The cues to show now; null or empty shows none. */
    public void setCues(List<Cue> cues) {
        this.cues = cues == null ? Collections.<Cue>emptyList() : cues;
        refresh();
    }

    /** Removes the cues shown. */
    public void clear() {
        setCues(null);
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
        refresh();
    }

    /** Draws the cues again with the current style. */
    public void refresh() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Cue cue : cues) {
            if (cue.text == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(cue.text);
        }
        if (style != null) {
            setTextColor(style.foregroundColor);
            setBackgroundColor(style.windowColor);
            setTypeface(style.typeface);
            if (text.length() > 0) {
                text.setSpan(new BackgroundColorSpan(style.backgroundColor), 0, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
