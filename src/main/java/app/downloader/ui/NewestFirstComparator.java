package app.downloader.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the status files (images and videos) newest first.
 */
public final class NewestFirstComparator implements Comparator<File> {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
