/*
 * Checks the typed tweet link before any fetch. Empty text and text that is not a web URL each get
 * a message. A valid URL shows the progress dialog and has the ad controller show an ad, handing
 * it a UiActionRunner built on the fragment.
 */
package app.downloader.ui;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.click.UiActionRunner;
import app.util.AppUtils;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class TwitterDownloadClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterDownloadClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.fragment.urlInput.getText().toString();
        if (trim.equals("")) {
            int i = R.string.enter_url;
            AppUtils.showMessage(fragment.activity, fragment.getResources().getString(i));
        } else if (Patterns.WEB_URL.matcher(trim).matches()) {
            AppUtils.showProgress(this.fragment.activity);
            AdsManager.adController.showAd((AppCompatActivity) this.fragment.requireActivity(), new UiActionRunner(fragment));
        } else {
            int i = R.string.enter_valid_url;
            AppUtils.showMessage(fragment.activity, fragment.getResources().getString(i));
        }
    }
}
