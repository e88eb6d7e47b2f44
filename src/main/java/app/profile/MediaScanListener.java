/*
 * Receives the completion callback of the media scan started after an image is saved; the
 * constructor keeps no reference to the activity, and the callback takes no action.
 */
package app.profile;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.abc.allvideodownloader.InstaProfile.Main_FullImage_Act;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(Main_FullImage_Act activity) {
    }

        @Override // android.media.MediaScannerConnection.OnScanCompletedListener
        public void onScanCompleted(String str, Uri uri) {
        }
}
