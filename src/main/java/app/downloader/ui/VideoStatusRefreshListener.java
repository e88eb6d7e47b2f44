/*
 * Handles a swipe-to-refresh on the video page by giving the fragment a new empty list, reloading
 * it and then stopping the spinner.
 */
package app.downloader.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

public class VideoStatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoStatusFragment fragment;

    public VideoStatusRefreshListener(VideoStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        VideoStatusFragment videoFragment = fragment;
        Objects.requireNonNull(videoFragment);
        // Needed because loadStatuses only appends; reusing the old list would show every item
        // twice.
        videoFragment.mediaItems = new ArrayList<>();
        videoFragment.loadStatuses();
        videoFragment.swipeRefresh.setRefreshing(false);
    }
}
