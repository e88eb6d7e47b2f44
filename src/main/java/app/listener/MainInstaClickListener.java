package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Insta_Act;

/**
 * Forwards each click and its view to the activity's showInstaDialog method.
 */
public class MainInstaClickListener implements View.OnClickListener
{
    public final Main_Insta_Act activity;

    public MainInstaClickListener( Main_Insta_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.showInstaDialog(view);
    }
}
