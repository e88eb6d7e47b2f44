/*
 * Selects page 1 of Main_Insta_Act's ViewPager and restyles the header to match. instaButton
 * becomes grey1 at 15sp and downloadButton pink at 18sp.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class MainInstaVideoTabListener implements View.OnClickListener
{
    public final Main_Insta_Act activity;

    public MainInstaVideoTabListener( Main_Insta_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        // This matches what MainInstaPageChangeListener applies for any index other than 0, so
        // either path leaves the header in the same state.
        this.activity.viewPager.setCurrentItem( 1 );
        // indicatorTwo becomes visible and indicatorOne gone.
        this.activity.instaButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 15.0f );
        this.activity.downloadButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18.0f );
        Main_Insta_Act activity = this.activity;
        activity.instaButton.setTextColor( activity.getResources().getColor( R.color.grey1 ) );
        Main_Insta_Act activity2 = this.activity;
        activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.pink ) );
        this.activity.indicatorOne.setVisibility( View.GONE );
        this.activity.indicatorTwo.setVisibility( View.VISIBLE );
    }
}
