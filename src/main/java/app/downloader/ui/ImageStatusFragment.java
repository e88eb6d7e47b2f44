/*
 * Shows status images (.png and .jpg) from a status folder in a three-column grid. onCreateView
 * builds the views and reads the saved tree URI from preferences. It then either shows the
 * permission layout or calls loadStatuses. On Android 11 and later, loadStatuses lists the
 * children of the document tree; on older versions it lists files from the primary or fallback
 * status directory. Each match is appended to the shared mediaItems list, and a new StatusAdapter
 * is then set on the grid. onActivityResult takes a persistable grant on the picked folder,
 * reloads, and saves the URI so later launches read it back.
 */
package app.downloader.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.ui.media.StatusAdapter;
import model.MediaItem;
import util.GridSpacingDecoration;
import app.storage.StatusFolders;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageStatusFragment extends Fragment {

    public static final int NO_FLAGS = 0;
    public int spacing;
    public File[] files;
    /**
     * Backing list for the adapter; loadStatuses only appends to it and never clears it.
     */
    public ArrayList<MediaItem> mediaItems;
    /**
     * Default tree URI used until the user picks a folder; onActivityResult replaces it with the
     * granted URI and saves that for later launches, which onCreateView reads back.
     */
    public Uri treeUri = Uri.parse("content://com.android" +
            ".externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" +
            ".Statuses");
    public LinearLayout noResultLayout;
    public RecyclerView recyclerView;
    public View rootView;
    public RelativeLayout permissionLayout;

    public CardView allowAccessButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Children from the latest Android 11+ listing, kept in step with the items built from them.
     */
    public DocumentFile[] documents;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wp_image_frag, container, false);
        mediaItems = new ArrayList<>();
        spacing = (int) getResources().getDimension(R.dimen.margin3dp);// 3dp to px
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);

        permissionLayout = rootView.findViewById(R.id.permissionLayout);
        allowAccessButton = rootView.findViewById(R.id.allowAccess);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        noResultLayout = rootView.findViewById(R.id.tv_NoResult);
        // Three columns per row, with spacing decoration using the pixel size computed above.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, 1));
        // Reads key "treeUri" from the "hasRunBefore_appIntro" preferences, falling back to the
        // default URI string when nothing has been saved.
        treeUri = Uri.parse(getActivity().getSharedPreferences("hasRunBefore_appIntro", Context.MODE_PRIVATE).getString("treeUri", treeUri.toString()));
        // The permission layout is shown only on scoped storage before Whatsapp_Act.hasRunAppIntro
        // is set; otherwise the list loads at once, and loadStatuses hides the layout itself.
        if (StatusFolders.isScopedStorage() && !Whatsapp_Act.hasRunAppIntro) {
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            loadStatuses();
            permissionLayout.setVisibility(View.GONE);
        }

        allowAccessButton.setOnClickListener(new FolderOpenClickListener(this));

        swipeRefresh.setOnRefreshListener(new ImageStatusRefreshListener(this));

        return rootView;

    }

    public final void loadStatuses() {

        permissionLayout.setVisibility(View.GONE);

        // Android 11+ reads the statuses through the document tree URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Context context = getContext();
            Uri selectedUri = treeUri;

            Uri docTreeUri = DocumentsContract.buildDocumentUriUsingTree(selectedUri,
                    DocumentsContract.getTreeDocumentId(selectedUri));

            // Nothing here catches exceptions, so a failure from fromTreeUri or listFiles leaves
            // this method and reaches its caller.
            DocumentFile documentLoader = DocumentFile.fromTreeUri(context, selectedUri);
            documents = documentLoader.listFiles();

            if (documents.length != 0) {
                for (int i = 0; i < documents.length; i++) {
                    DocumentFile document = documents[i];
                    Uri tempUri = document.getUri();
                    // Wraps the content URI string in a File only so its text can be checked by
                    // suffix; the item also keeps the original URI string and the DocumentFile.
                    File tempFile = new File(tempUri.toString());

                    // The suffix check is case-sensitive, so "a.JPG" and "a.jpeg" are skipped.
                    if (tempFile.toString().endsWith(".png") || tempFile.toString().endsWith(".jpg")) {

                        // The label numbers items by their position in the full listing, so
                        // skipped entries leave gaps; for example, ".nomedia" at index 0 and
                        // "a.jpg" at index 1 gives "WhatsStatus: 2".
                        mediaItems.add(new MediaItem("WhatsStatus: " + (i + 1),
                                Uri.fromFile(tempFile), tempUri.toString(), document.getName
                                (), document));
                    }

                }
            }
        } else {
            try {
                File statusDir = StatusFolders.primaryStatusDir;
                // If the chosen path is not a directory, listFiles returns null and the sort
                // throws; the catch below absorbs this, so the list stays empty and the no-result
                // view is shown.
                files = (statusDir.exists() ? statusDir : StatusFolders.fallbackStatusDir).listFiles();
                Arrays.sort(files, NewestFirstComparator.INSTANCE);
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg")) {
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

        // A new adapter is built on every load over the same list object.
        StatusAdapter imageAdapter = new StatusAdapter(getActivity(), mediaItems);
        recyclerView.setAdapter(imageAdapter);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a successful result with request code 1201, which must equal the code used
        // when the folder picker was launched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1201) {
            if (intent != null) {
                treeUri = intent.getData();
                // Keeps only the read and write grant bits from the result; persisting them lets
                // the saved URI stay readable after restarts.
                int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContext().getContentResolver()
                        .takePersistableUriPermission(treeUri, takeFlags);
                // Items are appended to whatever mediaItems already holds.
                loadStatuses();


                // commit writes synchronously on the calling thread.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("hasRunBefore_appIntro", Context.MODE_PRIVATE).edit();
                editor.putBoolean("hasRun_appIntro", true);
                // This is the value onCreateView reads back on later creations of either status
                // page.
                editor.putString("treeUri", treeUri.toString());
                editor.commit();

            }
        }
    }
}
