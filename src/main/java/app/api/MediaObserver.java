package app.api;

import ib.c_2;

import pa.Observer;

import ra.Disposable;

import response.FullDetailResponse;

/**
 * Relays every event to downstream; onNext casts each value to FullDetailResponse, so a value of
 * another type throws ClassCastException.
 */
public class MediaObserver implements Observer {
    public final c_2 downstream;

    @Override
    public void onNext(Object value) {
        FullDetailResponse response = (FullDetailResponse) value;
        downstream.onNext(response);
    }

    public MediaObserver(ServiceProvider serviceProvider, c_2 downstream) {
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
