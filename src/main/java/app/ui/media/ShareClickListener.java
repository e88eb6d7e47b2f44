/*
 * Row tap handler that reports the holder's position and its bound file to the adapter's
 * OnFileClickListener.
 */
package app.ui.media;

import android.view.View;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    public final FileListAdapter.FileViewHolder holder;

    @Override
    public void onClick(View view) {
        // The position is read from the holder at click time, so it follows any moves made since
        // binding.
        this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), this.file);
    }

    public ShareClickListener(FileListAdapter fileListAdapter, FileListAdapter.FileViewHolder fileViewHolder, File file) {
        this.adapter = fileListAdapter;
        this.holder = fileViewHolder;
        this.file = file;
    }
}
