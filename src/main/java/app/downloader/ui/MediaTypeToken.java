package app.downloader.ui;

import app.model.media.MediaResponse;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import io.reactivex.observers.DisposableObserver;

/** Gson type token used to parse the media response. */
public class MediaTypeToken extends TypeToken<MediaResponse> {
    /**
     * Subclassing fixes MediaResponse as the generic type that getType() reports to Gson.
     */
    public MediaTypeToken(DisposableObserver<JsonObject> observer) {
    }
}
