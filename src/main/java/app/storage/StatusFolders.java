package app.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Where WhatsApp keeps its statuses, whether they must be read through the folder picker's
 * document tree, and the copy of one status document into a file.
 */
public final class StatusFolders {
    /** The statuses folder of current WhatsApp versions (the default tree URI points here). */
    public static File primaryStatusDir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    /** The statuses folder of older WhatsApp versions. */
    public static File fallbackStatusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    private StatusFolders() {
    }

    /**
     * True on Android 11 (API 30) and up, the same test the status lists use to choose the
     * document tree over plain files.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Copies the document's content into dest; false, after logging, when the copy fails. */
    public static boolean copyDocument(Context context, DocumentFile source, File dest) {
        try (InputStream in = context.getContentResolver().openInputStream(source.getUri());
             OutputStream out = new FileOutputStream(dest)) {
            IOUtils.copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
