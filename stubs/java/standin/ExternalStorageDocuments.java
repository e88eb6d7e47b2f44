// Stand-in for the system's external-storage documents provider (com.android.externalstorage.documents): serves a local folder as the "primary" volume.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Documents are the files under {@link #root}; a document id is "primary:" + the path relative to
 * it, as on a device. It answers what DocumentFile and ContentResolver ask of a tree URI: the
 * document and children queries, the type and openFile. A run registers it under
 * {@link #AUTHORITY}, the authority the folder picker's tree URIs name.
 */
public class ExternalStorageDocuments extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String VOLUME = "primary:";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    public File root = Environment.getExternalStorageDirectory();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** tree/ID/document/ID/children lists the children; tree/ID/document/ID and document/ID one document. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        List<String> path = uri.getPathSegments();
        try {
            File f = file(DocumentsContract.getDocumentId(uri));
            if ("children".equals(path.get(path.size() - 1))) {
                File[] children = f.listFiles();
                if (children != null) {
                    for (File child : children) {
                        addRow(c, child);
                    }
                }
            } else {
                addRow(c, f);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(file(DocumentsContract.getDocumentId(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The system provider is a DocumentsProvider, whose insert, update and delete are final and
     * throw UnsupportedOperationException. This stub does not throw: insert here returns null, and
     * update and delete below return 0.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    private File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(VOLUME)) {
            throw new FileNotFoundException("no volume for " + documentId);
        }
        File f = new File(root, documentId.substring(VOLUME.length()));
        if (!f.exists()) {
            throw new FileNotFoundException(f.getPath());
        }
        return f;
    }

    private void addRow(MatrixCursor c, File f) {
        String rel = root.toURI().relativize(f.toURI()).getPath();
        // The flags are always 0, whereas the system provider sets write, delete and rename flags
        // on documents it can change. DocumentFile.canWrite reads those flags, so it reports false
        // for every document served here.
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, VOLUME + (rel.endsWith("/") ? rel.substring(0, rel.length() - 1) : rel))
                .add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(f))
                .add(Document.COLUMN_LAST_MODIFIED, f.lastModified())
                .add(Document.COLUMN_FLAGS, 0)
                .add(Document.COLUMN_SIZE, f.length());
    }

    private static String mimeType(File f) {
        if (f.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "application/octet-stream";
    }
}
