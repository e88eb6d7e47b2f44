package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Twitter_Act;

/**
 * Forwards each click and its view to openTwitterDialog on the activity.
 */
public class TwitterTabListener implements View.OnClickListener
{
    public final Twitter_Act activity;

    public TwitterTabListener( Twitter_Act activity ){
        this.activity=activity;
    }

    @Override
    public final void onClick( View view ){
        this.activity.openTwitterDialog(view);
    }
}
