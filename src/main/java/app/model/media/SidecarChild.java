package app.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * One carousel item; its node has the same fields as a single post.
 */
public class SidecarChild {
    @SerializedName("node")
    private ShortcodeMedia node;

    public ShortcodeMedia getNode() {
        return node;
    }
}
