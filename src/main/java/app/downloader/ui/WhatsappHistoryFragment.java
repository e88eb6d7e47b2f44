/*
 * Shows the files saved in AppUtils.whatsappFolder using the history_frag1 layout, reloading on
 * every resume and swipe refresh. A tapped item leads to Main_Full_Act with the full list, the
 * position and "wp" set to "whtasapp". That intent is passed to the ad controller inside an
 * ActivityLaunchTask.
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
import app.click.ActivityLaunchTask;
import app.ui.media.FileListAdapter;
import app.util.AppUtils;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class WhatsappHistoryFragment extends Fragment implements OnFileClickListener {
    public RecyclerView list;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public Whatsapp_Act activity;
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
        rootView = inflater.inflate(R.layout.history_frag1, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        list = rootView.findViewById(R.id.rv_fileList);
        noResultLayout = rootView.findViewById(R.id.tv_NoResult);
        swipeRefresh.setOnRefreshListener(new WhatsappHistoryRefreshListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned from getActivity() before loadFiles, so the adapter gets the current host.
        activity = ((Whatsapp_Act) getActivity());
        loadFiles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((Whatsapp_Act) context);
    }

    @Override
    public void onItemClick(int pos, File obj) {
        Intent intent = new Intent(this.activity, Main_Full_Act.class);
        // The list goes as a Serializable extra, since ArrayList and File both implement
        // Serializable.
        intent.putExtra("ImageDataFile", this.files);
        intent.putExtra("Position", pos);
        // Differs from the "" that TwitterHistoryFragment sends for the same key.
        intent.putExtra("wp", "whtasapp");
        AdsManager.adController.showAd(activity, new ActivityLaunchTask(this, intent));
    }

    /**
     * Builds a new list on each call rather than adding to the old one. Entries follow listFiles()
     * order, which is unspecified.
     */
    public final void loadFiles() {
        this.files = new ArrayList<>();
        // Null when the folder is missing, as File.listFiles() returns null for a path that does
        // not exist.
        File[] fileArray = AppUtils.whatsappFolder.listFiles();

        // exists() comes first, and && skips the length check for a missing folder, so the null
        // array is not read.
        if (AppUtils.whatsappFolder.exists() && fileArray.length != 0) {
            this.noResultLayout.setVisibility(View.GONE);
            for (File file : fileArray) {
                this.files.add(file);
            }
            FileListAdapter fileListAdapter = new FileListAdapter(this.activity, this.files, this);
            this.list.setAdapter(fileListAdapter);
            return;
        }
        // Missing or empty folder: detach the adapter and show the no-result layout.
        this.list.setAdapter(null);
        this.noResultLayout.setVisibility(View.VISIBLE);
    }
}
