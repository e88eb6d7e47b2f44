/*
 * Appends the item's filename to a builder that already holds a directory prefix and returns the
 * full path; the builder is changed in place.
 */
package app.click;

import model.MediaItem;

public final class FilePathUtil {

    public static String appendFilename(MediaItem mediaItem, StringBuilder sb) {
        sb.append(mediaItem.getFilename());
        return sb.toString();
    }
}
