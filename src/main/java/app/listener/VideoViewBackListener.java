/*
 * Forwards a click to Activity_VideoView.onBackPressed, giving the view the same handling as the
 * system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_VideoView;

public class VideoViewBackListener implements View.OnClickListener
{
    public final Activity_VideoView activity;

    public VideoViewBackListener( Activity_VideoView activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
