package cn.qualerel.app.ui.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that passes each item to accept and only prints errors.
 */
public abstract class SafeConsumer<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        accept(t);
    }

    public abstract void accept(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
