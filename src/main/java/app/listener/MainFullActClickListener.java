package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Full_Act;

/**
 * Forwards each click and its view to onBackClick on the activity.
 */
public class MainFullActClickListener implements View.OnClickListener
{
    public final Main_Full_Act activity;

    public MainFullActClickListener( Main_Full_Act activity ){
        this.activity=activity;
    }

    @Override
    public final void onClick( View view ){
        this.activity.onBackClick(view);
    }
}
