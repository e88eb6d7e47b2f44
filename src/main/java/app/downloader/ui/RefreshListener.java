/*
 * Handles the pull-to-refresh gesture on a FileListFragment: it reloads the fragment's files, then
 * hides the refresh spinner.
 */
package app.downloader.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FileListFragment fragment;

    public RefreshListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();

        // The refresh layout keeps spinning until told to stop, so this clears it once loadFiles
        // returns.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
