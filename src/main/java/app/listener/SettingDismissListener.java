/*
 * Dismisses Setting_Act's rateUsDialog on click. There is no null check here, unlike
 * RateAppListener, so rateUsDialog must be set whenever this listener can fire.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Setting_Act;

public class SettingDismissListener implements View.OnClickListener
{
    public final Setting_Act activity;

    public SettingDismissListener( Setting_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.rateUsDialog.dismiss();
    }
}
