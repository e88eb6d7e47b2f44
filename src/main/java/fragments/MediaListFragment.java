/*
 * Lists the files of AppUtils.facebookFolder and opens the full-screen viewer on a tap. loadFiles
 * rebuilds files and a fresh FileListAdapter on every resume and on each pull, which arrives
 * through MediaListRefreshListener. onItemClick sends that same files list to the viewer, so a
 * tapped position always indexes the list last loaded.
 */
package fragments;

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

import app.click.ActivityLaunchTask;
import app.listener.OnFileClickListener;
import app.ui.media.FileListAdapter;
import app.util.AppUtils;

import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Page 1 of Main_FB_Act: lists the files saved in AppUtils.facebookFolder and opens the viewer on
 * tap.
 */
public class MediaListFragment extends Fragment implements OnFileClickListener {
    public RecyclerView list;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public Main_FB_Act hostActivity;
    /**
     * Replaced by each loadFiles; its order is whatever File.listFiles returns.
     */
    public ArrayList<File> files;
    /**
     * Shown only while the folder is missing, unreadable or empty.
     */
    public LinearLayout noResultLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.history_frag, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        list = rootView.findViewById(R.id.rv_fileList);
        noResultLayout = rootView.findViewById(R.id.tv_NoResult);
        swipeRefresh.setOnRefreshListener(new MediaListRefreshListener(this));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Main_FB_Act) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        hostActivity = (Main_FB_Act) getActivity();
        // Reloaded on each resume, so a file saved since the last load shows up when the page
        // comes back.
        loadFiles();
    }

    @Override
    public void onItemClick(int position, File file) {
        Intent intent = new Intent(hostActivity, Main_Full_Act.class);
        // The whole list goes as a Serializable ArrayList, and Position is the index into it.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("wp", "");
        intent.putExtra("Position", position);
        // The viewer intent is not started here; it travels to showAd inside an
        // ActivityLaunchTask.
        AdsManager.adController.showAd(hostActivity, new ActivityLaunchTask(this, intent));
    }

    public final void loadFiles() {
        files = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read. That case and
        // an empty folder both clear the adapter and show the empty-state layout.
        File[] saved = AppUtils.facebookFolder.listFiles();
        if (saved != null && saved.length != 0) {
            noResultLayout.setVisibility(View.GONE);
            for (File file : saved) {
                files.add(file);
            }
            list.setAdapter(new FileListAdapter(hostActivity, files, this));
            return;
        }
        list.setAdapter(null);
        noResultLayout.setVisibility(View.VISIBLE);
    }
}
