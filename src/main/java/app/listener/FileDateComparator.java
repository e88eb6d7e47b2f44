/*
 * Compares File objects by lastModified for sorting. The constructor ignores its activity
 * argument, and any argument that is not a File throws ClassCastException.
 */
package app.listener;

import com.abc.allvideodownloader.Activity.Activity_MyPhotoCreation;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator
{
    public FileDateComparator( Activity_MyPhotoCreation myPhotoCreation ){
    }

    // Newest file first
    @Override
    public int compare( Object lt, Object gt ){
        // The arguments are swapped here. With lt at 2000 and gt at 1000, compare(1000, 2000)
        // returns -1, so lt sorts first.
        int compare = Long.valueOf( ((File) gt).lastModified() ).compareTo( (((File) lt).lastModified()) );
        return compare;
    }
}
