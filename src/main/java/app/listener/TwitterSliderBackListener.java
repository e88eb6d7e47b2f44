/*
 * Forwards a click to Activity_Twitter_Slider.onBackPressed, giving the view the same handling as
 * the system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_Twitter_Slider;

public class TwitterSliderBackListener implements View.OnClickListener
{
    public final Activity_Twitter_Slider activity;

    public TwitterSliderBackListener( Activity_Twitter_Slider activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
