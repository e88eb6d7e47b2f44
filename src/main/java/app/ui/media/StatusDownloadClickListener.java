package app.ui.media;

import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.AdsManager;

import java.io.File;

import base.ActivityBase;
import model.MediaItem;

/**
 * Download button of one status row: says so when the status is already in the save folder,
 * otherwise saves it through DownloadTask after the ad step.
 */
public class StatusDownloadClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final MediaItem item;

    public StatusDownloadClickListener(StatusAdapter adapter, MediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (new File(adapter.savePath + "/" + item.getFilename()).exists()) {
            Toast.makeText(adapter.context, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            AdsManager.launcher.showAd((ActivityBase) adapter.context, new DownloadTask(this, item, item.getPath()));
        }
    }
}
