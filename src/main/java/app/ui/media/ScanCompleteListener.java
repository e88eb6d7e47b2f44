package app.ui.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the path of a status saved from the grid once the media scan is done.
 */
public class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompleteListener(StatusDownloadClickListener listener) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.e("TAG", "onScanCompleted: " + path);
    }
}
