/*
 * Wraps an RxJava interval, with one subscription at a time held in disposable.
 */
package com.beldano.variety.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer whose ticks arrive on the main thread.
 */
public class RxTimer {
    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    /** First tick after delay ms, then one every period ms, until cancel(). */
    public void interval(long delay, long period, RxAction action) {
        // Cancels any earlier run first, so calling interval again replaces the timer instead of
        // adding a second one.
        cancel();
        // The action receives the tick number: 0 for the first tick, then 1, 2 and so on.
        disposable = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    /**
     * Does nothing when no timer runs or it was already disposed.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
