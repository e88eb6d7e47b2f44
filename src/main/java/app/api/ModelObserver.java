/*
 * Adapts an Rx source of media-service responses to a DisposableObserver, held in a final field
 * that the constructor sets once.
 */
package app.api;

import io.reactivex.observers.DisposableObserver;

import app.model.TwitMediaResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Relays every event to downstream; onNext casts to TwitMediaResponse, the body of the media
 * service's answer.
 */
public class ModelObserver implements Observer {
    public final DisposableObserver downstream;

    @Override
    public void onNext(Object value) {
        // A value of any other type throws ClassCastException here, before downstream sees it.
        TwitMediaResponse response = (TwitMediaResponse) value;
        downstream.onNext(response);
    }

    public ModelObserver(ServiceProvider serviceProvider, DisposableObserver downstream) {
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
     * The Disposable is dropped, so downstream.onSubscribe is never called from here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
