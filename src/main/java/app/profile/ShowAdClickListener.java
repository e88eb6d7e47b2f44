/*
 * Click listener that asks the shared AdsManager helper to show an ad over the full-image
 * activity, passing a ClickAction built around this listener.
 */
package app.profile;

import android.view.View;

import com.abc.allvideodownloader.AdsManager;
import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;

import app.click.ClickAction;

public class ShowAdClickListener implements View.OnClickListener {
    public final Main_FullImage_Act activity;

    public ShowAdClickListener(Main_FullImage_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsManager.adsHelper.showAd(this.activity, new ClickAction(this));
    }
}
