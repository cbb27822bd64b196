/*
 * Base observer: keeps the subscription's Disposable, turns onSubscribe into an onStart hook, does
 * nothing on success and logs on error, so subclasses override only what they need.
 */
package com.beldano.variety.http;

import com.beldano.variety.common.utils.LogUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The observer every DataManager call takes. Callers override onSuccess/onError (and onStart) and
 * may call super; the type argument given at the call site is the type the answer is read into.
 */
public class DefaultSingleObserver<T> implements SingleObserver<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so dispose() can cancel the request; onStart runs on the subscribing thread.
        disposable = d;
        onStart();
    }

    protected void onStart() {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("DefaultSingleObserver", String.valueOf(e));
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
