/*
 * Fills the Twitter fragment's URL field with text containing "twitter.com", preferring the
 * activity's CopyIntent extra over the clipboard's first item. Clearing the field up front means
 * anything rejected leaves it empty.
 */
package app.downloader.ui;

import android.content.ClipData;
import android.view.View;

import app.util.AppUtils;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

public class TwitterPasteClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterPasteClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.urlInput.setText("");
        // A non-empty CopyIntent extra takes precedence; the clipboard is read only when the extra
        // is "" or missing.
        if (AppUtils.isEmpty(fragment.getActivity().getIntent().getStringExtra("CopyIntent"))) {
            // Empty clipboard: enter_copy_url prompt.
            if (!fragment.clipboard.hasPrimaryClip()) {
                int i = R.string.enter_copy_url;
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(i));
            } else if (!fragment.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                if (String.valueOf(fragment.clipboard.getPrimaryClip().getItemAt(0).getText()).contains("twitter.com")) {
                    fragment.urlInput.setText(fragment.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else {
                ClipData.Item item = fragment.clipboard.getPrimaryClip().getItemAt(0);
                if (item.getText().toString().contains("twitter.com")) {
                    fragment.urlInput.setText(item.getText().toString());
                } else {
                    int i = R.string.enter_paste_url;
                    AppUtils.showMessage(fragment.activity, fragment.getResources().getString(i));
                }
            }
        } else if (fragment.getActivity().getIntent().getStringExtra("CopyIntent").contains("twitter.com")) {
            fragment.urlInput.setText(fragment.getActivity().getIntent().getStringExtra("CopyIntent"));
        }
    }
}
