/*
 * Passes the owning Activity_AboutUs to AdsManager.BrowserLauncher.open on every click of the view
 * it is attached to.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_AboutUs;
import com.abc.allvideodownloader.AdsManager;

public class AboutUsAdListener implements View.OnClickListener
{
    public final Activity_AboutUs activity;

    public AboutUsAdListener( Activity_AboutUs activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        AdsManager.BrowserLauncher.open(this.activity);
    }
}
