package app.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a photo.
 */
public class DisplayResource {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}
