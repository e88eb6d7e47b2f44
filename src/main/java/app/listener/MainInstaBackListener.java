/*
 * Forwards a click to Main_Insta_Act.onBackPressed, giving the view the same handling as the
 * system back key.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Insta_Act;

public class MainInstaBackListener implements View.OnClickListener
{
    public final Main_Insta_Act activity;

    public MainInstaBackListener( Main_Insta_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        this.activity.onBackPressed();
    }
}
