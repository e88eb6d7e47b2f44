/*
 * Ad callback that, when onComplete is called, copies one status media item into the adapter's
 * save folder and tells the user the outcome. Under scoped storage it copies the item's
 * DocumentFile unless a file of that name already exists. Otherwise it copies the file at the
 * given source path with Commons IO. After a successful or skipped copy it asks the media scanner
 * to index the saved file and shows a success toast. A failed copy shows a failure toast and
 * returns early.
 */
package app.ui.media;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.abc.allvideodownloader.AdsManager;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import model.MediaItem;
import org.apache.commons.io.FileUtils;
import app.storage.StatusFolders;

public final class DownloadTask implements AdsManager.AdCallback {
    public final StatusDownloadClickListener owner;
    public final MediaItem item;
    public final String path;

    @Override
    public final void onComplete() {
        StatusDownloadClickListener status = this.owner;
        MediaItem statusFile = this.item;
        String sourcePath = this.path;
        Objects.requireNonNull(status);
        if (StatusFolders.isScopedStorage()) {
            // An existing target file is not overwritten; the method goes straight to the scan and
            // the success toast.
            if (!new File(status.adapter.savePath + "/" + statusFile.getFilename()).exists()) {
                if (!StatusFolders.copyDocument(status.adapter.context, statusFile.getDocumentFile(), new File(status.adapter.savePath + "/" + statusFile.getFilename()))) {
                    Toast.makeText(status.adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else {
            try {
                FileUtils.copyFileToDirectory(new File(sourcePath), new File(status.adapter.savePath));
            } catch (IOException e) {
                // A failed copy is reported; there is no scan and no success toast.
                e.printStackTrace();
                Toast.makeText(status.adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        MediaScannerConnection.scanFile(status.adapter.context, new String[]{new File(status.adapter.savePath + "/" + statusFile.getFilename()).toString()}, null, new ScanCompleteListener(status));
        Toast.makeText(status.adapter.context, "Download Sucessfully", Toast.LENGTH_SHORT).show();
    }

    public DownloadTask(StatusDownloadClickListener status, MediaItem statusFile, String sourcePath) {
        this.owner = status;
        this.item = statusFile;
        this.path = sourcePath;
    }
}
