/*
 * Restyles the WhatsApp screen's three tab buttons whenever the pager settles on a page, so
 * swiping gives the same look as tapping a tab. The selected button gets white text on the
 * wp_selected drawable, and the other two get black text on tab_unselected. Index 0 selects
 * images, 1 selects videos, and any other index selects the download button. The three tab click
 * listeners set the same values, so all four places must stay in step.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class WhatsappPageChangeListener implements ViewPager.OnPageChangeListener {



    public final Whatsapp_Act activity;

    public WhatsappPageChangeListener(Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(final int destinationIndex) {
            // For page 0, the images button is highlighted.
            if (destinationIndex == 0) {
                activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));
                activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.white));
                activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
                activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));

            } else if (destinationIndex == 1) {
                activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.white));
                activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));
                activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
                activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
            } else {
                activity.imagesTabButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.downloadButton.setTextColor(activity.getResources().getColor(R.color.white));
                activity.videosTabButton.setTextColor(activity.getResources().getColor(R.color.black));
                activity.videosTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
                activity.imagesTabButton.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
                activity.downloadButton.setBackground(activity.getResources().getDrawable(R.drawable.wp_selected));

            }



    }


}
