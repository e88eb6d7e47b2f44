/*
 * Lists the files in AppUtils.downloadDir in a RecyclerView and opens a tapped file in
 * Main_Full_Act through an ad step. onCreateView finds the views and wires pull-to-refresh to a
 * RefreshListener. onAttach and onResume store the host Main_Insta_Act, and each onResume then
 * calls loadFiles, which rebuilds the file list and its adapter. onItemClick sends the whole list
 * plus the tapped position, so the viewer can page through every listed download.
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

import app.click.ActionTask;
import app.listener.OnFileClickListener;
import app.ui.media.FileListAdapter;
import app.util.AppUtils;
import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class FileListFragment extends Fragment implements OnFileClickListener {
    /**
     * The host activity is cast on attach and again on resume; a host of any other type fails with
     * ClassCastException.
     */
    public Main_Insta_Act activity;
    public RecyclerView fileList;
    /**
     * Each loadFiles call replaces this list, and onItemClick sends this same list, so its order
     * fixes what Position refers to.
     */
    public ArrayList<File> files;
    public View rootView;
    public LinearLayout noResultView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null)
            extras.getString("m");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.history_frag, container, false);
        swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        fileList = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        noResultView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(FileListFragment.this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so files downloaded since the last call show up.
        activity = (Main_Insta_Act) getActivity();
        loadFiles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Main_Insta_Act) context;
    }

    @Override
    public void onItemClick(int position, File file) {

        final int pos = position;
        // The Intent is wrapped in an ActionTask and handed to showAd instead of being started
        // here. Position indexes into the ImageDataFile list, so tapping the third row sends 2.
        AdsManager.adsHelper.showAd(activity, new ActionTask(FileListFragment.this, new Intent(activity, Main_Full_Act.class)
                .putExtra("ImageDataFile", files)
                .putExtra("wp", "")
                .putExtra("Position", pos)));
    }

    public final void loadFiles() {
        files = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, and an empty array
        // when it holds nothing; both cases lead to the no-result view.
        File[] fileArr = AppUtils.downloadDir.listFiles();
        // An empty directory shows the no-result view and drops the adapter of an earlier load.
        if (fileArr == null || fileArr.length == 0) {
            fileList.setAdapter(null);
            noResultView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.GONE);
            File[] listed = fileArr;
            int index = 0;
            int count = listed.length;
            // Files are added in the order listFiles returns them, which is not guaranteed to be
            // sorted.
            while (index < count) {
                this.files.add(listed[index]);
                ++index;
            }
            FileListAdapter adapter = new FileListAdapter(FileListFragment.this.activity, FileListFragment.this.files, FileListFragment.this);
            fileList.setAdapter(adapter);
        }
    }
}
