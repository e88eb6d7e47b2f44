/*
 * Forwards a click to Twitter_Act.onBackPressed, giving the view the same handling as the system
 * back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Twitter_Act;

public class TwitterBackListener implements View.OnClickListener
{
    public final Twitter_Act activity;

    public TwitterBackListener( Twitter_Act activity ){
        this.activity=activity;
    }

    @Override
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
