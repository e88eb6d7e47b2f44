package app.model;

/**
 * One media entry of a tweet: the direct URL and its type ("image", otherwise a video).
 */
public class TwitMediaItem {
    public String url;
    public String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
