package app.async;

/**
 * Posts a font request's outcome to its callback.
 */
public class CallbackDispatcher {
}
