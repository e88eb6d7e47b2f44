/*
 * RecyclerView adapter for story items. Each row shows the first image candidate's URL through
 * Glide, shows a play icon when the media type is 2, and has two click targets. A row tap opens a
 * viewer through StoryItemClickListener. The download button goes through
 * StoryDownloadClickListener, which writes the file it checks into the shared downloadFile field.
 * A null story list yields zero rows.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import app.model.ImageCandidate;
import app.model.StoryItem;

public class StoryAdapter extends RecyclerView.Adapter {
    /**
     * Set by StoryDownloadClickListener to the target file of the most recent download tap. A
     * single field is shared by all rows.
     */
    public File downloadFile;

    public Context context;
    public ArrayList<StoryItem> stories;
    public LayoutInflater inflater;

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout downloadButton;
        public ImageView playIcon;
        public RelativeLayout container;
        public ImageView thumbnail;

        public StoryViewHolder(View view) {
            super(view);
            this.playIcon = (ImageView) view.findViewById(R.id.play);
            this.thumbnail = (ImageView) view.findViewById(R.id.pcw);
            this.downloadButton = (LinearLayout) view.findViewById(R.id.instdownload);
            this.container = (RelativeLayout) view.findViewById(R.id.rel);
        }
    }

    public StoryAdapter(Context context, ArrayList<StoryItem> arrayList) {
        this.context = context;
        this.stories = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater.from(viewGroup.getContext());
        // Rows inflate through the adapter's context inflater, and attachToRoot is false so that
        // RecyclerView attaches them.
        return new StoryViewHolder(this.inflater.inflate(R.layout.instastoryview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        StoryItem item = this.stories.get(i);
        try {
            if (item.getMedia_type() == 2) {
                storyViewHolder.playIcon.setVisibility(0);
            } else {
                storyViewHolder.playIcon.setVisibility(8);
            }
            // Assumes at least one candidate. An empty or missing list throws inside the try and
            // is only logged, so the row still gets both click listeners.
            Glide.with(this.context).load(((ImageCandidate) item.getImage_versions2().getCandidates().get(0)).getUrl()).into(storyViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        storyViewHolder.container.setOnClickListener(new StoryItemClickListener(this, item));
        storyViewHolder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        ArrayList<StoryItem> arrayList = this.stories;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
