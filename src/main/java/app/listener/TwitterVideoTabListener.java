/*
 * Selects page 1 of Twitter_Act's ViewPager. downloadButton takes the twitter colour at 18sp and
 * secondIndicator is shown, while twitterButton goes grey1 at 15sp and firstIndicator is gone.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class TwitterVideoTabListener implements View.OnClickListener
{
    public final Twitter_Act activity;

    public TwitterVideoTabListener( Twitter_Act activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        this.activity.viewPager.setCurrentItem( 1 );
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP; 8 and 0 below are View.GONE and View.VISIBLE.
        this.activity.twitterButton.setTextSize( 2, 15.0f );
        this.activity.downloadButton.setTextSize( 2, 18.0f );
        Twitter_Act activity = this.activity;
        activity.twitterButton.setTextColor( activity.getResources().getColor( R.color.grey1 ) );
        Twitter_Act activity2 = this.activity;
        activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.twitter ) );
        this.activity.firstIndicator.setVisibility( 8 );
        this.activity.secondIndicator.setVisibility( 0 );
    }
}
