/*
 * Forwards a click to Activity_FBSlider.onBackPressed, giving the view the same handling as the
 * system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_FBSlider;

public class FbSliderBackListener implements View.OnClickListener
{
    public final Activity_FBSlider activity;

    public FbSliderBackListener( Activity_FBSlider activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
