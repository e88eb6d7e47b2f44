/*
 * Restyles the Facebook screen's two tab labels and indicators whenever the pager settles on a
 * page, so a swipe gives the same look as a tap on a tab. Only position 0 highlights the first
 * tab. Every other index, not just 1, highlights the second tab, so an index of 2 would also show
 * as the second tab.
 */
package app.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class MainFbPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Main_FB_Act activity;

    public MainFbPageChangeListener(Main_FB_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets 18sp text in blueeec and its indicator VISIBLE. The other tab gets
        // 15sp grey1 text and its indicator GONE. Size unit 2 means sp.
        if (position == 0) {
            activity.facebookTab.setTextColor(activity.getResources().getColor(R.color.blueeec));
            activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.grey1));
            activity.facebookTab.setTextSize(2, 18f);
            activity.downloadTab.setTextSize(2, 15f);
            activity.tabIndicator1.setVisibility(View.VISIBLE);
            activity.tabIndicator2.setVisibility(View.GONE);
        } else {
            // This is the mirror of the first branch; the second tab click listener applies the
            // same values.
            activity.facebookTab.setTextSize(2, 15f);
            activity.downloadTab.setTextSize(2, 18f);
            activity.facebookTab.setTextColor(activity.getResources().getColor(R.color.grey1));
            activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.blueeec));
            activity.tabIndicator1.setVisibility(View.GONE);
            activity.tabIndicator2.setVisibility(View.VISIBLE);

        }

    }
}
