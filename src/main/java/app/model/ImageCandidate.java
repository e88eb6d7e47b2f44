package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a story photo.
 */
public class ImageCandidate {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
