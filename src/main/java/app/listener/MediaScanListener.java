/*
 * Receives the media scanner's result for a saved status file and only logs the scanned path. The
 * WhatsappDownloadClickListener passed to the constructor is not stored.
 */
package app.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(WhatsappDownloadClickListener whatsappDownloadClickListener) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.e("TAG", "onScanCompleted: "+path);
    }
}
