package app.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The items of a carousel post.
 */
public class EdgeSidecarToChildren {
    @SerializedName("edges")
    private List<SidecarChild> edges;

    public List<SidecarChild> getEdges() {
        return edges;
    }
}
