package app.listener;

import app.model.StoryReel;

/**
 * Told which story-tray entry was tapped, with its position in the list.
 */
public interface OnUserClickListener {
    void onUserClick(int position, StoryReel item);
}
