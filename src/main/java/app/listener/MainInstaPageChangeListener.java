/*
 * Restyles Main_Insta_Act's header when its ViewPager selects a page. Page 0 makes instaButton
 * pink at 18sp and shows indicatorOne. Any other index makes downloadButton pink at 18sp and shows
 * indicatorTwo. In both cases the other button goes grey1 at 15sp. The same styling is repeated in
 * MainInstaTabListener and MainInstaVideoTabListener, so any change to colours, sizes or
 * indicators has to be made in all three.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

/**
 * Keeps the two header buttons and indicators in step with the selected page.
 */
public class MainInstaPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final Main_Insta_Act activity;

    public MainInstaPageChangeListener( Main_Insta_Act activity ){
        this.activity=activity;
    }

    /**
     * Left empty because styling changes only when a page is selected, not while the pager is
     * being dragged.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged( int i ){
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled( int i, float f, int i2 ){
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected( int i ){
        Main_Insta_Act activity = this.activity;
        // Any index other than 0 falls through to the second-page styling, so a third page would
        // be styled like page 1.
        if( i == 0 ){
            activity.instaButton.setTextColor( activity.getResources().getColor( R.color.pink ) );
            Main_Insta_Act activity2 = this.activity;
            activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.grey1 ) );
            // The selected button is 18sp and the other 15sp.
            this.activity.instaButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18.0f );
            this.activity.downloadButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 15.0f );
            // Exactly one indicator is visible.
            this.activity.indicatorOne.setVisibility( View.VISIBLE );
            this.activity.indicatorTwo.setVisibility( View.GONE );
            return;
        }
        // This branch sets sizes before colours, the reverse of the page 0 branch; the final state
        // is the same either way.
        activity.instaButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 15.0f );
        this.activity.downloadButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18.0f );
        Main_Insta_Act activity3 = this.activity;
        activity3.instaButton.setTextColor( activity3.getResources().getColor( R.color.grey1 ) );
        Main_Insta_Act activity4 = this.activity;
        activity4.downloadButton.setTextColor( activity4.getResources().getColor( R.color.pink ) );
        this.activity.indicatorOne.setVisibility( View.GONE );
        this.activity.indicatorTwo.setVisibility( View.VISIBLE );
    }
}
