/*
 * Handles pull-to-refresh on the image status screen: it swaps in an empty mediaItems list, calls
 * loadStatuses, and turns the spinner off once that call returns.
 */
package app.downloader.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class ImageStatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ImageStatusFragment fragment;

    public ImageStatusRefreshListener(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.mediaItems = new ArrayList<>();

        fragment.loadStatuses();

        fragment.swipeRefresh.setRefreshing(false);
    }
}
