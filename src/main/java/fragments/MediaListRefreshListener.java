/*
 * Pull-to-refresh for MediaListFragment: loadFiles runs synchronously, so the spinner is stopped
 * right after the listing is rebuilt.
 */
package fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MediaListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MediaListFragment fragment;

    public MediaListRefreshListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFiles();
        fragment.swipeRefresh.setRefreshing(false);
    }
}
