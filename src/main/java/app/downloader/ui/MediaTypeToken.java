package app.downloader.ui;

import app.model.media.MediaResponse;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import ib.c_2;

/** Gson type token used to parse the media response. */
public class MediaTypeToken extends TypeToken<MediaResponse> {
    /**
     * Subclassing fixes MediaResponse as the generic type that getType() reports to Gson.
     */
    public MediaTypeToken(c_2<JsonObject> observer) {
    }
}
