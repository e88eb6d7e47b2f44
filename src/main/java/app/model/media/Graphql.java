package app.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * The "graphql" object of a post, holding the post itself.
 */
public class Graphql {
    @SerializedName("shortcode_media")
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }
}
