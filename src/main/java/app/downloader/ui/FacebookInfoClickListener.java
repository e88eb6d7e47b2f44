/*
 * Info-button handler for FbWatchFragment: a tap runs the shared ad controller on the fragment's
 * host activity, then control passes to ClickAction.
 */
package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickAction;

import com.abc.allvideodownloader.AdsManager;

import fragments.FbWatchFragment;

public class FacebookInfoClickListener implements View.OnClickListener {
    public final FbWatchFragment fragment;

    public FacebookInfoClickListener(FbWatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws if tapped while the fragment is detached, or when its host is not an
     * AppCompatActivity.
     */
    @Override
    public void onClick(View v) {
        // After the ad step, ClickAction opens the Facebook how-to slider.
        AdsManager.adController.showAd((AppCompatActivity) this.fragment.requireActivity(), new ClickAction(this));
    }
}
