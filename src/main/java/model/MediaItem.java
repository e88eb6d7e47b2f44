package model;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * One WhatsApp status found in the status folder (an image or a video).
 * On scoped storage (API 30+) {@link #getPath()} is the document content-URI string and
 * {@link #getDocumentFile()} the document; below that the path is a file path and the
 * document is null.
 */
public class MediaItem {
    private final String title;
    private final Uri uri;
    private final String path;
    private final String filename;
    private final DocumentFile documentFile;

    public MediaItem(String title, Uri uri, String path, String filename, DocumentFile documentFile) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
        this.documentFile = documentFile;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }
}
