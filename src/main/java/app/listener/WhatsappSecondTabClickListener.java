/*
 * Moves the WhatsApp screen's pager to page 1 and highlights the videos tab with white text on
 * wp_selected. The images and download buttons get black text on tab_unselected.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class WhatsappSecondTabClickListener implements View.OnClickListener {

    public final Whatsapp_Act activity;

    public WhatsappSecondTabClickListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
        // These settings match WhatsappPageChangeListener's index 1 branch, so tapping and swiping
        // give the same look. Change both places together.
        activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));
        activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));

    }
}
