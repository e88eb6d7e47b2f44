// Stand-in for the image slider library's SliderView: a ViewPager that moves to the next page by itself while it is shown.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;
    /** Time each page stays before the slider moves on. */
    public static final long CYCLE_DELAY_MS = 2000;

    public final ViewPager pager;
    public int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    public int animationDuration;
    public SliderAnimations transformAnimation;
    public IndicatorAnimationType indicatorAnimation;
    /** In back-and-forth mode, whether the slider is currently moving towards the last page. */
    public boolean forward = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
    }

    /**
     * Only stores the value; the library's SliderView turns it into the pager's page transformer,
     * while here pages change with the ViewPager's own slide.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    /**
     * Only stored; the library sets the page scroll duration from it, while this ViewPager keeps
     * its default scroll speed.
     */
    public void setSliderAnimationDuration(int ms) {
        animationDuration = ms;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    /**
     * Only stored; this stub draws no page indicator, unlike the library's view, which animates
     * its indicator dots with this type.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    /** Moves one page in the cycle direction, wrapping round (or turning, in back-and-forth mode). */
    public void slideToNextPosition() {
        if (pager.getAdapter() == null || pager.getAdapter().getCount() < 2) {
            return;
        }
        int count = pager.getAdapter().getCount();
        int current = pager.getCurrentItem();
        int next;
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (forward && current == count - 1 || !forward && current == 0) {
                forward = !forward;
            }
            next = forward ? current + 1 : current - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            next = (current - 1 + count) % count;
        } else {
            next = (current + 1) % count;
        }
        pager.setCurrentItem(next, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, CYCLE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
