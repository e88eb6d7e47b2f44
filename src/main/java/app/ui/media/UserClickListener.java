/*
 * Row tap handler that passes its stored position, and the StoryReel at that index in the
 * adapter's list, to the adapter's OnUserClickListener.
 */
package app.ui.media;

import android.view.View;

public class UserClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        UserAdapter userAdapter = this.adapter;
        userAdapter.listener.onUserClick(this.position, userAdapter.users.get(this.position));
    }

    public UserClickListener(UserAdapter userAdapter, int i) {
        this.adapter = userAdapter;
        this.position = i;
    }
}
