/*
 * Swipe-refresh handler for the Whatsapp history list: reloads the files from the folder, then
 * stops the refresh spinner.
 */
package app.downloader.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WhatsappHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappHistoryFragment fragment;

    public WhatsappHistoryRefreshListener(WhatsappHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();

        fragment.swipeRefresh.setRefreshing(false);
    }
}
