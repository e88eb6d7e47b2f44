/*
 * Media-scan completion callback that writes each scanned file path to the log at error level
 * under the tag "TAG". The resulting Uri is not logged.
 */
package com.abc.allvideodownloader.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public class MediaScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanLogListener(View.OnClickListener downloadClickListener) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        Log.e("TAG", "onScanCompleted: " + str);
    }
}
