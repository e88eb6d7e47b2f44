package app.downloader.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the video status files newest first.
 */
public final class VideoFileComparator implements Comparator<File> {
    public static final VideoFileComparator INSTANCE = new VideoFileComparator();

    @Override
    public int compare(File lt, File gt) {
        return Long.compare(gt.lastModified(), lt.lastModified());
    }
}
