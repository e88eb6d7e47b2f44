/*
 * Clears the URL field, then tries the activity intent's extra before the clipboard, showing a
 * message when neither offers text.
 */
package app.downloader.ui;

import android.view.View;

import app.util.AppUtils;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import fragments.FbWatchFragment;

/**
 * Fills the URL field from the CopyIntent extra or from the clipboard, accepting only text that
 * contains "fb.watch".
 */
public class FacebookPasteClickListener implements View.OnClickListener {
    public final FbWatchFragment fragment;

    public FacebookPasteClickListener(FbWatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared up front, so any path that rejects its text leaves the field empty.
        fragment.urlInput.setText("");
        String copied = fragment.activity.getIntent().getStringExtra("CopyIntent");
        // A non-empty extra wins even without fb.watch: the field then stays empty, no message is
        // shown and the clipboard is not read.
        if (copied != null && !copied.equals("")) {
            if (copied.contains("fb.watch")) {
                fragment.urlInput.setText(copied);
            }
        } else if (!fragment.clipboard.hasPrimaryClip()) {
            AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter_copy_url));
        } else {
            // Only the first clip item is read; its text is null for a clip holding only a URI or
            // an intent.
            CharSequence text = fragment.clipboard.getPrimaryClip().getItemAt(0).getText();
            if (text != null && text.toString().contains("fb.watch")) {
                fragment.urlInput.setText(text.toString());
            } else {
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter_paste_url));
            }
        }
    }
}
