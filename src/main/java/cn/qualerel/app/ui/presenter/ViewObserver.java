/*
 * The base Rx observer tied to one BaseView.
 */
package cn.qualerel.app.ui.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result to onNextInActive while the view is active; errors go to the view's
 * showError.
 */
public abstract class ViewObserver<T> implements Observer<T> {
    protected final BaseView mView;

    public ViewObserver(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // A null view still receives results, but errors for it are dropped, because showError
        // needs a view.
        if (mView == null || mView.isActive()) {
            onNextInActive(t);
        }
    }

    protected abstract void onNextInActive(T t);

    @Override
    public void onError(Throwable e) {
        // Errors that arrive after the view stops being active are dropped without notice.
        if (mView != null && mView.isActive()) {
            mView.showError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
