package app.downloader.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the image status files newest first.
 */
public final class ImageFileComparator implements Comparator<File> {
    public static final ImageFileComparator INSTANCE = new ImageFileComparator();

    @Override
    public int compare(File lt, File gt) {
        return Long.compare(gt.lastModified(), lt.lastModified());
    }
}
