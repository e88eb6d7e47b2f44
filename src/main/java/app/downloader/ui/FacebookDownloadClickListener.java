package app.downloader.ui;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.click.UiActionRunner;
import app.util.AppUtils;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import fragments.FbWatchFragment;

public class FacebookDownloadClickListener implements View.OnClickListener {
    public final FbWatchFragment fragment;

    public FacebookDownloadClickListener(FbWatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Empty text gets enter_url, text failing Patterns.WEB_URL gets enter_valid_url; a URL goes
        // through the ad step to UiActionRunner, which checks the host and starts the fetch.
        String text = fragment.urlInput.getText().toString();
        if (text.equals("")) {
            AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(text).matches()) {
            AdsManager.adController.showAd((AppCompatActivity) fragment.requireActivity(), new UiActionRunner(fragment));
        } else {
            AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter_valid_url));
        }
    }
}
