package app.callback;

/**
 * Receives the result of a background job on the thread it was posted to.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
