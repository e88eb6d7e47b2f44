/*
 * Selects page 0 of Twitter_Act's ViewPager and styles its header to match. twitterButton takes
 * the twitter colour at 18sp and downloadButton grey1 at 15sp, with firstIndicator shown and
 * secondIndicator gone.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class TwitterFirstTabListener implements View.OnClickListener
{
    public final Twitter_Act activity;

    public TwitterFirstTabListener( Twitter_Act activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        this.activity.viewPager.setCurrentItem( 0 );

        Twitter_Act activity=this.activity;
        int color = activity.getResources().getColor( R.color.twitter );
        activity.twitterButton.setTextColor( color );

        Twitter_Act activity2 = this.activity;
        activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.grey1 ) );
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so these sizes are in scaled pixels.
        this.activity.twitterButton.setTextSize( 2, 18.0f );
        this.activity.downloadButton.setTextSize( 2, 15.0f );
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one indicator shows.
        this.activity.firstIndicator.setVisibility( 0 );
        this.activity.secondIndicator.setVisibility( 8 );
    }
}
