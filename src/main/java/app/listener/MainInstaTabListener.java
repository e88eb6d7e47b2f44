/*
 * Selects page 0 of Main_Insta_Act's ViewPager and styles the header to match. instaButton becomes
 * pink at 18sp and downloadButton grey1 at 15sp, with indicatorOne shown and indicatorTwo gone, as
 * MainInstaPageChangeListener does for page 0.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class MainInstaTabListener implements View.OnClickListener
{
    public final Main_Insta_Act activity;

    public MainInstaTabListener( Main_Insta_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        // Styling is also applied directly below, so the header is correct whether or not a
        // page-change listener is attached.
        this.activity.viewPager.setCurrentItem( 0 );
        Main_Insta_Act activity = this.activity;
        activity.instaButton.setTextColor( activity.getResources().getColor( R.color.pink ) );
        Main_Insta_Act activity2 = this.activity;
        activity2.downloadButton.setTextColor( activity2.getResources().getColor( R.color.grey1 ) );
        this.activity.instaButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18.0f );
        this.activity.downloadButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 15.0f );
        this.activity.indicatorOne.setVisibility( View.VISIBLE );
        this.activity.indicatorTwo.setVisibility( View.GONE );
    }
}
