/*
 * Relays Rx events unchanged to the wrapped DisposableObserver, casting each onNext value to
 * FullDetailResponse, so a value of another type fails with ClassCastException before downstream
 * sees it.
 */
package app.api;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.model.reel.FullDetailResponse;

public class FullDetailObserver implements Observer {
    public final DisposableObserver downstream;

    @Override
    public void onNext(Object value) {
        FullDetailResponse response = (FullDetailResponse) value;
        downstream.onNext(response);
    }

    public FullDetailObserver(ServiceProvider serviceProvider, DisposableObserver downstream) {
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
     * The upstream Disposable is neither stored nor handed to downstream.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
