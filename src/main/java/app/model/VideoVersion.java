package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One encoding of a story video.
 */
public class VideoVersion {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
