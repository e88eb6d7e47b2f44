package app.listener;

import java.io.File;

/** Click on one saved file in a history (saved-files) list. */
public interface OnFileClickListener {
    void onItemClick(int position, File file);
}
