package app.api;

import ib.c_2;

import model.Model;

import pa.Observer;

import ra.Disposable;

/**
 * Relays every event to downstream; onNext casts to Model, so a value of any other type throws
 * ClassCastException.
 */
public class ModelObserver implements Observer {
    public final c_2 downstream;

    @Override
    public void onNext(Object value) {
        Model response = (Model) value;
        downstream.onNext(response);
    }

    public ModelObserver(ServiceProvider serviceProvider, c_2 downstream) {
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
