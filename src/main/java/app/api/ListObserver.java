package app.api;

import ib.c_2;

import pa.Observer;

import ra.Disposable;

import response.StoriesResponse;

/**
 * Relays every event to downstream; onNext casts each value to StoriesResponse, so a value of
 * another type throws ClassCastException.
 */
public class ListObserver implements Observer {
    public final c_2 downstream;

    @Override
    public void onNext(Object value) {
        StoriesResponse storiesResponse = (StoriesResponse) value;
        downstream.onNext(storiesResponse);
    }

    public ListObserver(ServiceProvider serviceProvider, c_2 downstream) {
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
