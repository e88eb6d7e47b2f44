/*
 * Relays Rx events unchanged to the wrapped DisposableObserver, casting each onNext value to
 * StoriesResponse; errors and completion pass straight through.
 */
package app.api;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.model.reel.StoriesResponse;

public class StoriesObserver implements Observer {
    public final DisposableObserver downstream;

    @Override
    public void onNext(Object value) {
        StoriesResponse storiesResponse = (StoriesResponse) value;
        downstream.onNext(storiesResponse);
    }

    public StoriesObserver(ServiceProvider serviceProvider, DisposableObserver downstream) {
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
     * The upstream Disposable is neither stored nor forwarded, so downstream.onSubscribe is not
     * called from here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
