/*
 * Presenter base that stores the view and builds a new model through initModel on each attachView.
 * detachView clears the view, lets the model drop its own subscription, then unsubscribes each
 * still-active entry of the subscription array.
 */
package com.beldano.variety.tuikit.circle.base;

import rx.Subscription;

public abstract class BaseMVPPresenter<V, M extends BaseMVPModel> implements IBasePresenter<V> {
    protected V mView;

    protected M mModel;

    /**
     * Ten fixed slots that subclasses may fill; detachView skips null and already-unsubscribed
     * entries.
     */
    protected Subscription[] mSubscription = new Subscription[10];

    @Override
    public void attachView(V view) {
        mView = view;
        mModel = initModel();
    }

    protected abstract M initModel();

    @Override
    public void detachView() {
        mView = null;
        if (mModel != null) { // 关闭模块 解除绑定
            mModel.detachModel();
        }
        if (mSubscription != null) {
            for (int i = 0; i < mSubscription.length; i++) {
                if (mSubscription[i] != null && !mSubscription[i].isUnsubscribed()) {
                    mSubscription[i].unsubscribe();
                }
            }
        }
    }
}
