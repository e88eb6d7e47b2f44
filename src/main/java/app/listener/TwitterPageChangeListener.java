/*
 * Restyles Twitter_Act's header on page selection. Page 0 highlights twitterButton and
 * firstIndicator; every other index highlights downloadButton and secondIndicator. The highlighted
 * button takes the twitter colour at 18sp and the other goes grey1 at 15sp.
 * TwitterFirstTabListener and TwitterVideoTabListener repeat this styling, so changes to colours,
 * sizes or indicators must be copied to all three.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

/**
 * Keeps the two header buttons and indicators in step with the page index passed to onPageSelected.
 */
public class TwitterPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final Twitter_Act activity;

    public TwitterPageChangeListener( Twitter_Act activity ){
        this.activity=activity;
    }

    /**
     * Scroll callbacks are left empty; styling changes only when a page is selected.
     */
    @Override
    public void onPageScrollStateChanged( int i ){
    }

    @Override
    public void onPageScrolled( int i, float f, int i2 ){
    }

    @Override
    public void onPageSelected( int i ){
        Twitter_Act activity = this.activity;
        // Any index other than 0 falls through to the second-page styling.
        if( i == 0 ){
            activity.twitterButton.setTextColor( activity.getResources().getColor( R.color.twitter ) );
            Twitter_Act activity2 = this.activity;
            activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.grey1 ) );
            this.activity.twitterButton.setTextSize( 2, 18.0f );
            this.activity.downloadButton.setTextSize( 2, 15.0f );
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; text size unit 2 is scaled pixels.
            this.activity.firstIndicator.setVisibility( 0 );
            this.activity.secondIndicator.setVisibility( 8 );
            return;
        }
        this.activity.twitterButton.setTextSize( 2, 15.0f );
        this.activity.downloadButton.setTextSize( 2, 18.0f );

        Twitter_Act activity3 = this.activity;
        activity3.twitterButton.setTextColor( activity3.getResources().getColor( R.color.grey1 ) );
        Twitter_Act activity4 = this.activity;
        activity4.downloadButton.setTextColor( activity4.getResources().getColor( R.color.twitter ) );

        this.activity.firstIndicator.setVisibility( 8 );
        this.activity.secondIndicator.setVisibility( 0 );
    }
}
