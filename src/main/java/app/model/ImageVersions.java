package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sizes of a story photo.
 */
public class ImageVersions {
    @SerializedName("candidates")
    private List<ImageCandidate> candidates;

    public List<ImageCandidate> getCandidates() {
        return candidates;
    }
}
