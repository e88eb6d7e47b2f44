package app.model;

import java.util.List;

/**
 * Body of the media service's answer for one tweet: its media, in the order the service lists
 * them (for a video, the variants from lowest to highest quality). Filled by Gson.
 */
public class TwitMediaResponse {
    public List<TwitMediaItem> videos;

    public List<TwitMediaItem> getVideos() {
        return videos;
    }
}
