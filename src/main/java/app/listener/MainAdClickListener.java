/*
 * Wraps each click in a ClickAction that holds this listener and hands it to
 * AdsManager.showAdOrRun, so the work after the click is decided by that call and by ClickAction.
 */
package app.listener;

import android.view.View;

import app.click.ClickAction;
import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.AdsManager;

public class MainAdClickListener implements View.OnClickListener {

    public final Main_Act activity;

    public MainAdClickListener(Main_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsManager.instance.showAdOrRun(activity, new ClickAction(this));
    }
}
