/*
 * Forwards a click to Activity_Insta_Slider.onBackPressed, giving the view the same handling as
 * the system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_Insta_Slider;

public class InstaSliderBackListener implements View.OnClickListener
{
    public final Activity_Insta_Slider activity;

    public InstaSliderBackListener( Activity_Insta_Slider activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
