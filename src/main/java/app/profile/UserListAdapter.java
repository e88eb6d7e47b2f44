/*
 * Shows search results in a RecyclerView and records the tapped user in the local user table
 * before opening the profile. Each row shows the avatar through Glide, plus the username and full
 * name. A tap reads the user at that position from the fragment reached through the listener,
 * syncs the matching stored rows, then starts User_Profile_Adpter with the username. Rows are
 * bound from the adapter's own list but clicks read the fragment's list, so both must hold the
 * same items in the same order.
 */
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
import com.bumptech.glide.Glide;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import profile.UserItem;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The constructor does not set this; it must be assigned a SearchFragHandler before a row is
     * tapped.
     */
    public SearchResultListener listener;
    public List<UserItem> users;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_user_row, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        List<UserItem> list = this.users;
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
                    // The position is read at click time, and it indexes the fragment's users
                    // list.
                    int position = getAdapterPosition();
                    // The cast sits before the try, so a listener of another type is not caught by
                    // the handler below.
                    SearchFragHandler searchFragHandler = (SearchFragHandler) searchResultListener;
                try {
                    // a stale position throws here and skips opening the profile
                    UserItem user = searchFragHandler.fragment.users.get(position);
                    Intent intent = new Intent(searchFragHandler.fragment.getApplicationContext(), User_Profile_Adpter.class);
                    intent.putExtra("user", user.username);
                    UserEntity userEntity = new UserEntity();
                    userEntity.username = user.username;
                    // A new user keeps id 0, which insert binds as NULL.
                    userEntity.userId = user.pk;
                    userEntity.name = user.fullName;
                    userEntity.dp = user.profilePicUrl;
                    // hdDp is left null, so the update or replace below writes NULL over any
                    // stored hd_dp.
                    userEntity.hdDp = null;
                        List<UserEntity> user_search_list = searchFragHandler.fragment.database.userDao().getUsersByUserId(userEntity.userId);
                    // With no matching row the user is inserted as a new row.
                    if (user_search_list.size() > 0) {
                        // The stored row's id is taken, so the writes below refresh that row.
                        userEntity.id = user_search_list.get(0).id;
                        if (user_search_list.size() > 1) {
                            // The loop starts at 1, keeping the first match and deleting the rest;
                            // for matches with ids 4 and 9, id 4 is kept and row 9 is deleted.
                            for (int i1 = 1; i1 < user_search_list.size(); i1++) {
                            searchFragHandler.fragment.database.userDao().delete(user_search_list.get(i1));
                            }
                        } else {
                            // With exactly one match, this updates that row. With duplicates,
                            // the update is skipped.
                            searchFragHandler.fragment.database.userDao().update(userEntity);
                        }
                        // This insert carries the kept row's nonzero id, so under OR REPLACE it
                        // rewrites that row; with one match of id 4, row 4 is updated and then
                        // replaced with the same data.
                        searchFragHandler.fragment.database.userDao().insert(userEntity);
                    } else {
                        searchFragHandler.fragment.database.userDao().insert(userEntity);
                    }
                        // The profile opens only after the table writes finish; any exception
                        // above skips it and is only printed.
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

        // Glide loads the picture at 320 by 320 pixels with corner radius 320 and margin 0, and
        // shows user_images while loading and on failure.
        Glide.with(this.context).load(this.users.get(i).profilePicUrl).transform(new RoundedCornersTransformation(320, 0)).override(320, 320).error(R.drawable.user_images).placeholder(R.drawable.user_images).into(userViewHolder.avatarView);

        userViewHolder.usernameView.setText(this.users.get(i).username);
        try {
            // The verified icon is hidden on every bind, including recycled rows.
            userViewHolder.verifiedIcon.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userViewHolder.fullnameView.setText(this.users.get(i).fullName);
    }

    public UserListAdapter(Context context, List<UserItem> list) {
        // The list is kept by reference, so callers change it and then call notifyDataSetChanged,
        // as the reset listener does.
        this.users = list;
        this.context = context;
    }
}
