/*
 * Moves the Facebook screen's pager to page 1 and restyles the tabs to match: the second tab gets
 * 18sp blueeec text and a visible indicator, the first gets 15sp grey1 text and a hidden
 * indicator.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class MainFbSecondTabClickListener implements View.OnClickListener {

    public final Main_FB_Act activity;

    public MainFbSecondTabClickListener(final Main_FB_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
        // Unit 2 is sp. These values repeat the else branch of MainFbPageChangeListener, so both
        // places must be changed together.
        activity.facebookTab.setTextSize(2, 15f);
        activity.downloadTab.setTextSize(2, 18f);
        activity.tabIndicator1.setVisibility(View.GONE);
        activity.tabIndicator2.setVisibility(View.VISIBLE);
        activity.facebookTab.setTextColor(activity.getResources().getColor(R.color.grey1));
        activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.blueeec));
    }
}
