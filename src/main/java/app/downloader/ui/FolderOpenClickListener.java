/*
 * Opens the platform's folder picker (OPEN_DOCUMENT_TREE) at the status folder. The chosen tree
 * comes back to the fragment under request code 1201, and the intent carries the read-grant flag.
 */
package app.downloader.ui;

import android.content.Intent;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import app.storage.StatusFolders;

import java.io.File;

public class FolderOpenClickListener implements View.OnClickListener {
    public final ImageStatusFragment fragment;

    public FolderOpenClickListener(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");

        File file = StatusFolders.primaryStatusDir;

        // Fall back to the other folder when the preferred one is missing
        if (!file.exists()) {
            // The fallback is used without an exists() check of its own.
            file = StatusFolders.fallbackStatusDir;
        }
        // The document ID is "primary:" plus the folder path relative to external storage. With a
        // root of /storage/emulated/0 and a folder /storage/emulated/0/A/B, the +1 drops the
        // separating slash and the ID is primary:A/B. The folder must sit under that root for the
        // substring to line up.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:" + file.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, 1201);
    }
}
