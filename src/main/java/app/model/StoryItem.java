package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One photo or video (media_type 2) of a user's reel.
 */
public class StoryItem {
    @SerializedName("id")
    private String id;
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("image_versions2")
    private ImageVersions image_versions2;
    @SerializedName("video_versions")
    private List<VideoVersion> video_versions;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    /** The photo, or the video's still, in several sizes. */
    public ImageVersions getImage_versions2() {
        return image_versions2;
    }

    public List<VideoVersion> getVideo_versions() {
        return video_versions;
    }
}
