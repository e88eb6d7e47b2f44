/*
 * Media-scan completion callback with an empty handler, so a scan that uses it triggers no further
 * work when it finishes.
 */
package com.abc.allvideodownloader.Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanNoOpListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanNoOpListener(Activity_MyPhotoCreation.PhotoAdapter photoAdapter) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
