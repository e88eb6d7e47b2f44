package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Provides helper methods for copying and creating files from font resources or font file bytes.
 */
public class FontFileUtil {

    /**
     * Copies the contents of the given raw resource into the given File. Returns true if successful.
     */
    public static boolean copyToFile(File file, Resources res, int id) {
        // Starts as null so the finally block can tell whether openRawResource threw before any
        // stream existed.
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            // Copy failures come back as false rather than an exception; a missing resource id
            // still throws from openRawResource.
            return copyToFile(file, is);
        } finally {
            // Errors while closing are ignored so they cannot replace the copy result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Copies the bytes from the given InputStream into the given File. Returns true if successful.
     */
    public static boolean copyToFile(File file, InputStream is) {
        // Disk writes are allowed on this thread only for the copy; the finally block restores the
        // previous policy on every path, including failure.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // Passing false truncates any existing file instead of appending to it.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Only readLen bytes are written, so the last short read does not copy stale buffer
            // bytes. A 2500-byte stream writes 1024, 1024, then 452.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0 /* destOff */, readLen);
            }
            return true;
        } catch (IOException e) {
            // A partly written file is left in place when the copy fails.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // ignore
            }
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * Returns a new temp file. Returns null if it can't create the file.
     */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Builds a prefix like ".font1234-5678-", giving names ".font1234-5678-0" through "-99".
        // The pid and tid keep different processes and threads off the same names.
        final String prefix = new StringBuilder(".font").append(android.os.Process.myPid())
                .append("-").append(android.os.Process.myTid()).append("-").toString();
        // Check for a file that doesn't exist
        for (int count = 0; count < 100; ++count) {
            File file = new File(cacheDir, prefix + count);
            try {
                // createNewFile is atomic, so only one caller gets true for a given name.
                boolean created = file.createNewFile();
                if (created) {
                    return file;
                }
            } catch (IOException e) {
                // Failed to create, try next
            }
        }
        // Reached when all 100 names already exist or could not be created.
        return null;
    }

    /**
     * Returns a read-only ByteBuffer that contains the full bytes if the specified file. Returns null
     * if it fails to read.
     */
    public static ByteBuffer mmap(Context context, CancellationSignal cancellationSignal, Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        // A missing file throws FileNotFoundException, which is an IOException, so the method
        // returns null.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd == null) return null;
            // pfd is closed when exiting this block.
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                final FileChannel channel = fis.getChannel();
                final long size = channel.size();
                // The mapping stays valid after the channel and descriptor are closed on leaving
                // these blocks.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0 /* offset */, size);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
