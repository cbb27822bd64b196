/*
 * Shows loading when the observer subscribes and hides it on an error or on completion.
 */
package cn.qualerel.app.ui.presenter;

import io.reactivex.disposables.Disposable;

/**
 * A ViewObserver that shows the view's loading state from subscription until the result or error.
 */
public abstract class LoadingViewObserver<T> extends ViewObserver<T> {

    public LoadingViewObserver(BaseView view) {
        super(view);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.hideLoading();
        }
        // Hides loading first, then ViewObserver shows the error only if the view is active.
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // Loading ends on completion, not on each result, so a stream that never completes keeps
        // it shown.
        if (mView != null) {
            mView.hideLoading();
        }
    }
}
