/*
 * Copies each newly selected pager page into activity.startPosition, the index that the delete and
 * open listeners use to pick a file from imageFiles. The scroll callbacks do nothing.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Main_Full_Act;

public class FullPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Main_Full_Act activity;

    public FullPageChangeListener(Main_Full_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // Swiping from page 2 to page 3 sets startPosition to 3, so a following delete or open
        // acts on imageFiles.get(3).
        activity.startPosition = i;
        System.out.println("Current position==" + activity.startPosition);
    }
}
