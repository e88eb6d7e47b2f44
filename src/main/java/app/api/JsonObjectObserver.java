package app.api;

import com.google.gson.JsonObject;

import ib.c_2;

import pa.Observer;

import ra.Disposable;

/**
 * Forwards each value to downstream as a JsonObject; a value of any other type throws
 * ClassCastException at the cast.
 */
public class JsonObjectObserver implements Observer {
    public final c_2 downstream;

    @Override
    public void onNext(Object value) {
        JsonObject jsonObject = (JsonObject) value;
        downstream.onNext(jsonObject);
    }

    public JsonObjectObserver(ServiceProvider serviceProvider, c_2 downstream) {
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

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
