/*
 * RecyclerView adapter that shows local files as Glide-loaded thumbnails, marks .mp4 names with a
 * play icon, and forwards taps to an OnFileClickListener. Each bound row gets a ShareClickListener
 * holding its holder and file, and that listener reports the holder's current position and the
 * file back through the listener field. A null file list yields zero rows rather than an error.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

import app.listener.OnFileClickListener;
import com.bumptech.glide.Glide;

/**
 * Raw, non-generic adapter, so onBindViewHolder casts each holder to FileViewHolder.
 */
public class FileListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<File> files;
    public OnFileClickListener listener;
    public LayoutInflater inflater;
    public LayoutInflater layoutInflater;

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public RelativeLayout container;

        public FileViewHolder(View view) {
            super(view);
            this.playIcon = (ImageView) view.findViewById(R.id.play);
            this.thumbnail = (ImageView) view.findViewById(R.id.pc);
            this.container = (RelativeLayout) view.findViewById(R.id.main);
        }
    }

    public FileListAdapter(Context context, ArrayList<File> arrayList, OnFileClickListener fileClickListener) {
        this.context = context;
        this.files = arrayList;
        this.listener = fileClickListener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Inflates with the inflater built in the constructor from the adapter's context.
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new FileViewHolder(this.layoutInflater.inflate(R.layout.fileitems_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        File file = this.files.get(fileViewHolder.getAdapterPosition());
        try {
            // Compares the name's end case-sensitively. Only ".mp4" shows the play icon, so
            // "a.MP4" does not.
            if (file.getName().endsWith(".mp4")) {
                fileViewHolder.playIcon.setVisibility(0);
            } else {
                fileViewHolder.playIcon.setVisibility(8);
            }
            // Glide loads the thumbnail from the file path asynchronously. Exceptions raised
            // during setup are only logged, so the row still gets its click listener below.
            Glide.with(this.context).load(file.getPath()).into(fileViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fileViewHolder.container.setOnClickListener(new ShareClickListener(this, fileViewHolder, file));
    }

    @Override
    public int getItemCount() {
        ArrayList<File> arrayList = this.files;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
