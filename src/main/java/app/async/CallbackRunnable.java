/*
 * Runs a Callable on the thread that executes run, then posts the result to the given Handler so
 * the ResultListener receives it on that handler's thread. Any exception from the call is
 * swallowed and delivered as null.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;

import app.callback.ResultListener;

public class CallbackRunnable<T> implements Runnable {
    public Callable<T> callable;
    public ResultListener<T> callback;
    public Handler handler;

    public CallbackRunnable(Handler handler, Callable<T> callable, ResultListener<T> listener) {
        this.callable = callable;
        this.callback = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        T t;
        try {
            t = this.callable.call();
        } catch (Exception e) {
            // A thrown exception and a genuine null return look the same to the listener.
            t = null;
        }
        ResultListener<T> listener = this.callback;
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final variables.
        final T result = t;
        // Deliver the result (null on failure) on the handler's thread
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
