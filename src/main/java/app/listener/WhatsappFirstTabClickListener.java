/*
 * Moves the WhatsApp screen's pager to page 0 and highlights the images tab with white text on
 * wp_selected. The videos and download buttons get black text on tab_unselected.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class WhatsappFirstTabClickListener implements View.OnClickListener {

    public final Whatsapp_Act activity;

    public WhatsappFirstTabClickListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
        // These six settings match WhatsappPageChangeListener's index 0 branch, so tapping and
        // swiping give the same look. Change both places together.
        activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));
        activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));

    }
}
