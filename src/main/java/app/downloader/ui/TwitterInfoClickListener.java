package app.downloader.ui;

import android.view.View;

import app.click.ClickAction;

import com.abc.allvideodownloader.AdsManager;

public class TwitterInfoClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterInfoClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The info action runs only through the ad controller, with ClickAction as the follow-up.
        AdsManager.adController.showAd((i.h_2) this.fragment.a0(), new ClickAction(this));
    }
}
