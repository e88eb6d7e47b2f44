/*
 * Shows .mp4 statuses in a three-column grid, using the same folders and the same saved tree URI
 * as the image page. Unlike the image page, onCreateView always calls loadStatuses, with no
 * permission gate. loadStatuses lists either the document tree (Android 11+) or the primary or
 * fallback directory, and appends the matches to mediaItems. It then sets a fresh StatusAdapter.
 * Because of that append, the refresh listener and onActivityResult give the fragment a new empty
 * list before each reload.
 */
package app.downloader.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.storage.StatusFolders;
import app.ui.media.StatusAdapter;
import model.MediaItem;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoStatusFragment extends Fragment {
    public static final int NO_FLAGS = 0;
    /**
     * Replaced with a new list by callers before each reload, since loadStatuses only appends.
     */
    public ArrayList<MediaItem> mediaItems;
    public RecyclerView recyclerView;

    public Uri treeUri = Uri.parse("content://com.android" +
            ".externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" +
            ".Statuses");
    public LinearLayout noResultLayout;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;

    public File[] files;
    public DocumentFile[] documents;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the image page's layout; no spacing decoration is added here.
        rootView = inflater.inflate(R.layout.wp_image_frag, container, false);


        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        noResultLayout = rootView.findViewById(R.id.tv_NoResult);
        mediaItems = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The folder the user granted on the images page, if any.
        treeUri = Uri.parse(getActivity().getSharedPreferences("hasRunBefore_appIntro", Context.MODE_PRIVATE).getString("treeUri", treeUri.toString()));

        swipeRefresh.setOnRefreshListener(new VideoStatusRefreshListener(this));

        // Runs on every view creation; on Android 11+ this reads treeUri whether or not access to
        // it has been granted.
        loadStatuses();

        return rootView;
    }

    public final void loadStatuses() {

        // Android 11+ reads the statuses through the document tree URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Context context = getContext();
            Uri selectedUri = treeUri;

            Uri  docTreeUri = DocumentsContract.buildDocumentUriUsingTree(selectedUri,
                    DocumentsContract.getTreeDocumentId(selectedUri));


            DocumentFile documentLoader = DocumentFile.fromTreeUri(context, selectedUri);
            // Nothing here catches exceptions, so errors from fromTreeUri or listFiles propagate
            // out of onCreateView.
            documents = documentLoader.listFiles();

            if (documents.length != 0) {
                for (int i = 0; i < documents.length; i++) {
                    DocumentFile document = documents[i];
                    Uri tempUri = document.getUri();
                    File tempFile = new File(tempUri.toString());

                    // The suffix test is case-sensitive, so "clip.MP4" is not listed.
                    if (Uri.fromFile(tempFile).toString().endsWith(".mp4")) {
                        // Numbering follows the position in the full listing, so non-video entries
                        // leave gaps in the labels.
                        mediaItems.add(new MediaItem("WhatsStatus: " + (i + 1),
                                Uri.fromFile(tempFile), tempUri.toString(), document.getName
                                (), document));
                    }

                }
            }
        } else {
            // The same folders as the images page: the current one, else the old one.
            String normalUri = (StatusFolders.primaryStatusDir.exists() ? StatusFolders.primaryStatusDir : StatusFolders.fallbackStatusDir).getPath();
            File file = new File(normalUri);
            // listFiles returns null for a missing directory; the sort below then throws inside
            // the try, leaving the list empty and the no-result view shown.
            files = file.listFiles();
            try {
                Arrays.sort(files, NewestFirstComparator.INSTANCE);
                for (int i = 0; i < files.length; i++) {
                    file = files[i];
                    if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                        mediaItems.add(new MediaItem("WhatsStatus: " + (i + 1),
                                Uri.fromFile(file), files[i].getAbsolutePath(), file.getName(), null));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }




        if (mediaItems.size() != 0) {
            noResultLayout.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
        }

        StatusAdapter imageAdapter = new StatusAdapter(getActivity(), mediaItems);
        // A new adapter is created each load over the current list object.
        recyclerView.setAdapter(imageAdapter);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1201 must match the picker's request code. No preference is written here; the list is
        // replaced before reloading.
        if (resultCode == Activity.RESULT_OK && requestCode == 1201) {
            if (intent != null) {
                treeUri = intent.getData();
                // Only the read and write grant bits from the result are kept and made
                // persistable.
                int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContext().getContentResolver()
                        .takePersistableUriPermission(treeUri, takeFlags);
                mediaItems = new ArrayList<>();
                loadStatuses();
            }
        }
    }

}
