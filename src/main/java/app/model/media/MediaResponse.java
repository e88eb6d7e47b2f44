package app.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON form of an Instagram post: {@code {"graphql":{"shortcode_media":{...}}}}.
 */
public class MediaResponse {
    @SerializedName("graphql")
    private Graphql graphqlSeri;

    public Graphql getGraphqlSeri() {
        return graphqlSeri;
    }
}
