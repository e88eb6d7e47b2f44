/*
 * Handles a tap on InstaFragment's info view by passing a ClickAction built from this listener to
 * AdsManager.adsHelper.showAd, with the fragment's activity as host.
 */
package app.downloader.ui;

import android.view.View;

import app.click.ClickAction;
import com.abc.allvideodownloader.AdsManager;
import androidx.appcompat.app.AppCompatActivity;

public class InfoClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    public InfoClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        AdsManager.adsHelper.showAd((AppCompatActivity) fragment.requireActivity(), new ClickAction(InfoClickListener.this));
    }

}
