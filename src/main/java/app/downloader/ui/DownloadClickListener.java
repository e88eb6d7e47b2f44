/*
 * Handles a tap on InstaFragment's download button. It reads the link in the fragment's urlInput
 * and shows a toast when the field is empty or is not a web URL. Otherwise it passes a ClickAction
 * for the fragment to AdsManager.adsHelper.showAd.
 */
package app.downloader.ui;

import android.util.Patterns;
import android.view.View;

import app.click.ClickAction;
import app.util.AppUtils;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;
import androidx.appcompat.app.AppCompatActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View it) {
        String url = fragment.urlInput.getText().toString();
        if (url.equals("")) {
            AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.enter_url));
        } else {
            // Patterns.WEB_URL must match the whole string, so a link with spaces or other words
            // around it is refused.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                AdsManager.adsHelper.showAd((AppCompatActivity) fragment.requireActivity(), new ClickAction(fragment));

            } else {
                AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    public DownloadClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

}
