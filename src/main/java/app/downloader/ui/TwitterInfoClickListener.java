/*
 * Puts an ad in front of the info action by handing the ad controller a ClickAction built on this
 * listener. requireActivity() throws IllegalStateException if the fragment is detached.
 */
package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickAction;

import com.abc.allvideodownloader.AdsManager;

public class TwitterInfoClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterInfoClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdsManager.adController.showAd((AppCompatActivity) this.fragment.requireActivity(), new ClickAction(this));
    }
}
