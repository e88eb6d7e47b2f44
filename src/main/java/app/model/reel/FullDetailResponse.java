package app.model.reel;

import com.google.gson.annotations.SerializedName;

/**
 * One user's details, of which only the current reel is read.
 */
public class FullDetailResponse {
    @SerializedName("reel_feed")
    private ReelFeed reel_feed;

    public ReelFeed getReel_feed() {
        return reel_feed;
    }
}
