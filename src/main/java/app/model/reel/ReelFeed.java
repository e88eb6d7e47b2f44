package app.model.reel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.model.StoryItem;

/**
 * The story items of one user's reel.
 */
public class ReelFeed {
    @SerializedName("items")
    private ArrayList<StoryItem> items;

    public ArrayList<StoryItem> getItems() {
        return items;
    }
}
