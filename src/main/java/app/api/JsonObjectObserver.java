/*
 * Relays Rx events unchanged to the wrapped DisposableObserver, casting each onNext value to a
 * Gson JsonObject; any other type throws ClassCastException.
 */
package app.api;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class JsonObjectObserver implements Observer {
    public final DisposableObserver downstream;

    @Override
    public void onNext(Object value) {
        JsonObject jsonObject = (JsonObject) value;
        downstream.onNext(jsonObject);
    }

    public JsonObjectObserver(ServiceProvider serviceProvider, DisposableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    /**
     * This does nothing, so the upstream Disposable is neither stored nor forwarded to downstream.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
