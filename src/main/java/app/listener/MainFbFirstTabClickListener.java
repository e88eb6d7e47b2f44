/*
 * Moves the Facebook screen's pager to page 0 and restyles the tabs to match: the first tab gets
 * 18sp blueeec text and a visible indicator, the second gets 15sp grey1 text and a hidden
 * indicator.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class MainFbFirstTabClickListener implements View.OnClickListener {

    public final Main_FB_Act activity;

    public MainFbFirstTabClickListener(final Main_FB_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. This styling matches MainFbPageChangeListener's
        // position 0 branch, so any change to it must be made in both places.
        activity.facebookTab.setTextSize(2, 18f);
        activity.downloadTab.setTextSize(2, 15f);
        activity.tabIndicator1.setVisibility(View.VISIBLE);
        activity.tabIndicator2.setVisibility(View.GONE);
        activity.facebookTab.setTextColor(activity.getResources().getColor(R.color.blueeec));
        activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.grey1));

    }
}
