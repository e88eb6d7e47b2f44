package app.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post, or one item of a carousel: a photo in several sizes, or a video. A carousel post also
 * has its items in edge_sidecar_to_children.
 */
public class ShortcodeMedia {
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("display_resources")
    private List<DisplayResource> display_resources;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    /** The photo sizes, smallest first. */
    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    /** The carousel items, or null for a single photo or video. */
    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
