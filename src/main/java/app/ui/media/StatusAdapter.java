package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.util.ArrayList;

import app.util.AppUtils;
import model.MediaItem;

/**
 * Grid of WhatsApp statuses. Each row shows the thumbnail loaded from the item's path (a content
 * URI string or a file path), a play mark for videos and a download button; a tap on the row
 * opens the status through MediaClickListener.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    public Context context;
    public ArrayList<MediaItem> files;
    /** The WhatsApp save folder, where the row download button copies a status. */
    public String savePath;

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public ImageView downloadButton;
        public RelativeLayout container;

        public StatusViewHolder(View view) {
            super(view);
            this.playIcon = view.findViewById(R.id.play);
            this.thumbnail = view.findViewById(R.id.pc);
            this.downloadButton = view.findViewById(R.id.download);
            this.container = view.findViewById(R.id.main);
        }
    }

    public StatusAdapter(Context context, ArrayList<MediaItem> files) {
        this.context = context;
        this.files = files;
        this.savePath = AppUtils.whatsappFolder.getPath();
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wp_status_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        MediaItem item = this.files.get(position);
        holder.playIcon.setVisibility(item.getPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        Glide.with(this.context).load(item.getPath()).into(holder.thumbnail);
        holder.container.setOnClickListener(new MediaClickListener(this, item, position));
        holder.downloadButton.setOnClickListener(new StatusDownloadClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return this.files == null ? 0 : this.files.size();
    }
}
