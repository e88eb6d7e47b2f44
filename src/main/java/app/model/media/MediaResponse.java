package app.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON form of an Instagram post: {@code {"graphql":{"shortcode_media":{...}}}}.
 */
public class MediaResponse {
    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
