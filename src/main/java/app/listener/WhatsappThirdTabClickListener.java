/*
 * Moves the WhatsApp screen's pager to page 2 and highlights the download button with white text
 * on wp_selected. The images and videos buttons get black text on tab_unselected.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class WhatsappThirdTabClickListener implements  View.OnClickListener {

    public final Whatsapp_Act activity;

    public WhatsappThirdTabClickListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(2);
        // These settings match WhatsappPageChangeListener's final else branch, which handles every
        // index above 1. Change both places together.
        activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.black));
        activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));


    }
}
