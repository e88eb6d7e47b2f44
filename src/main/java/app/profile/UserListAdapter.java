package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.allvideodownloader.InstaProfile.User_Profile_Adpter;
import com.bumptech.glide.b_2;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.util.List;

import app.imaging.ImageLoader;
import app.transform.ImageTransformation;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public SearchResultListener listener;
    public List<SearchUser> users;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        return new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_user_row, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        List<SearchUser> list = this.users;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView fullnameView;
        public TextView usernameView;
        public ImageView verifiedIcon;

        public UserViewHolder(View view) {
            super(view);
            this.avatarView = (ImageView) view.findViewById(R.id.image);
            this.usernameView = (TextView) view.findViewById(R.id.usernameTv);
            this.fullnameView = (TextView) view.findViewById(R.id.fullnameTv);
            this.verifiedIcon = (ImageView) view.findViewById(R.id.verifiedIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultListener searchResultListener = UserListAdapter.this.listener;
                    // e() is read at click time, and that position indexes the fragment's users
                    // list.
                    int position = e();
                    SearchFragHandler searchFragHandler = (SearchFragHandler) searchResultListener;
                try {
                    // a stale position throws here and skips opening the profile
                    searchFragHandler.fragment.users.get(position);
                    Intent intent = new Intent(searchFragHandler.fragment.getApplicationContext(), User_Profile_Adpter.class);
                    intent.putExtra("user", (String) null);
                    UserEntity userEntity = new UserEntity();
                    userEntity.username = null;
                    // A fixed user id of "0" is used, and id stays 0, which insert binds as NULL.
                    userEntity.userId = "0";
                    userEntity.name = null;
                    userEntity.dp = null;
                    userEntity.hdDp = null;
                        List<UserEntity> user_search_list = searchFragHandler.fragment.database.userDao().getUsersByUserId(userEntity.userId);
                    // With no matching row nothing is written, but the profile screen still opens.
                    if (user_search_list.size() > 0) {
                        if (user_search_list.size() > 1) {
                            // Keeps the first matching row and deletes the rest. Each delete
                            // matches on that row's id.
                            for (int i1 = 1; i1 < user_search_list.size(); i1++) {
                            searchFragHandler.fragment.database.userDao().delete(user_search_list.get(i1));
                            }
                        } else {
                            // With exactly one match, this updates the row whose id is 0. With
                            // duplicates, the update is skipped.
                            searchFragHandler.fragment.database.userDao().update(userEntity);
                        }
                        // INSERT OR REPLACE runs after either branch, but only when at least one
                        // row matched.
                        searchFragHandler.fragment.database.userDao().insert(userEntity);
                    }
                        searchFragHandler.fragment.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder zVar, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) zVar;

        ((b_2) ((b_2) ((b_2) ((b_2) ImageLoader.with(this.context).load(null).s(new ImageTransformation(320, 0), true)).i(320, 320)).e(R.drawable.user_images)).j(R.drawable.user_images)).B(userViewHolder.avatarView);

        userViewHolder.usernameView.setText(null);
        try {
            userViewHolder.verifiedIcon.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userViewHolder.fullnameView.setText(null);
    }

    public UserListAdapter(Context context, List<SearchUser> list) {
        this.users = list;
        this.context = context;
    }
}
