/*
 * Lists every file in AppUtils.twitterFolder through a FileListAdapter, rebuilding the list on
 * each resume and each swipe refresh. Tapping an item builds an intent for Main_Full_Act that
 * carries the whole list and the tapped position. That intent goes to the ad controller wrapped in
 * a PendingDownloadAction.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener.OnFileClickListener;
import app.listener.PendingDownloadAction;
import app.ui.media.FileListAdapter;
import app.util.AppUtils;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class TwitterHistoryFragment extends Fragment implements OnFileClickListener {
    public RecyclerView list;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public Twitter_Act activity;
    public ArrayList<File> files;
    public LinearLayout noResultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.history_frag, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        list = rootView.findViewById(R.id.rv_fileList);
        noResultLayout = rootView.findViewById(R.id.tv_NoResult);
        swipeRefresh.setOnRefreshListener(new TwitterHistoryRefreshListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = ((Twitter_Act) getActivity());
        // activity is set again before loadFiles, which passes it to the adapter.
        loadFiles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((Twitter_Act) context);
    }

    @Override
    public void onItemClick(int pos, File obj) {
        Intent intent = new Intent(this.activity, Main_Full_Act.class);
        // ArrayList and File are both Serializable, so the list travels as a Serializable extra,
        // and Position indexes into it.
        intent.putExtra("ImageDataFile", this.files);
        // An empty "wp" value, where WhatsappHistoryFragment sends "whtasapp".
        intent.putExtra("wp", "");
        intent.putExtra("Position", pos);
        AdsManager.adController.showAd(this.activity, new PendingDownloadAction(this, intent));
    }

    /**
     * Replaces files with a fresh list on each call, so entries do not pile up across refreshes.
     * Entries follow listFiles() order, which is unspecified.
     */
    public final void loadFiles() {
        this.files = new ArrayList<>();
        File[] files = AppUtils.twitterFolder.listFiles();
        // listFiles() returns null for a missing folder. exists() is tested first and && stops
        // there, so length is read only when the folder exists.
        if (AppUtils.twitterFolder.exists() && files.length != 0) {
            this.noResultLayout.setVisibility(View.GONE);
            for (File file : files) {
                this.files.add(file);
            }
            FileListAdapter adapter = new FileListAdapter(this.activity, this.files, this);
            this.list.setAdapter(adapter);
            return;
        }
        // Missing or empty folder: the adapter is cleared and the no-result layout is shown.
        this.list.setAdapter(null);
        this.noResultLayout.setVisibility(View.VISIBLE);
    }
}
