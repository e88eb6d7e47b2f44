/*
 * Forwards a click to Activity_AboutUs.onBackPressed, so the on-screen control runs the same
 * handling as the system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_AboutUs;

public class AboutUsBackListener implements View.OnClickListener
{
    public final Activity_AboutUs activity;

    public AboutUsBackListener( Activity_AboutUs activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
