package app.model.reel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.model.StoryReel;

/**
 * The story tray: one entry per account with stories.
 */
public class StoriesResponse {
    @SerializedName("tray")
    private ArrayList<StoryReel> tray;

    public ArrayList<StoryReel> getTray() {
        return tray;
    }
}
