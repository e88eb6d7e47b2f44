/*
 * RecyclerView adapter that lists story owners. Each row shows the user's full name and a circular
 * profile picture loaded by Glide. A tap reports the row's position and its StoryReel to an
 * OnUserClickListener through UserClickListener. A null list yields zero rows.
 */
package app.ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.listener.OnUserClickListener;
import com.bumptech.glide.Glide;
import app.model.StoryReel;

public class UserAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnUserClickListener listener;
    public ArrayList<StoryReel> users;
    public LayoutInflater inflater;

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public RelativeLayout container;
        public TextView nameText;

        public UserViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.real_name);
            this.container = (RelativeLayout) view.findViewById(R.id.RLStoryLayout);
            this.avatar = (CircleImageView) view.findViewById(R.id.story_icon);
        }
    }

    public UserAdapter(Context context, ArrayList<StoryReel> arrayList, OnUserClickListener userSelectListener) {
        this.context = context;
        this.users = arrayList;
        this.listener = userSelectListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater.from(viewGroup.getContext());
        // Inflates through the constructor's inflater, with attachToRoot false so that
        // RecyclerView attaches the row.
        return new UserViewHolder(this.inflater.inflate(R.layout.user_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.nameText.setText(this.users.get(i).getUser().getFull_name());
        // thumbnail(0.2f) makes Glide show a copy at 20% of the target size first, while the full
        // picture loads.
        Glide.with(this.context).load(this.users.get(i).getUser().getProfile_pic_url()).thumbnail(0.2f).into(userViewHolder.avatar);
        // The bind position i is captured in the listener, so a tap reports the position from the
        // row's last bind.
        userViewHolder.container.setOnClickListener(new UserClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        ArrayList<StoryReel> arrayList = this.users;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
