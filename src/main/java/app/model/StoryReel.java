package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the story tray: the account whose stories can be opened.
 */
public class StoryReel {
    @SerializedName("user")
    private ReelUser user;

    public ReelUser getUser() {
        return user;
    }
}
