/*
 * Implemented by BaseMVPPresenter, which also builds its model on attach and releases
 * subscriptions on detach.
 */
package com.beldano.variety.tuikit.circle.base;

public interface IBasePresenter<V> {

    /**
     * 绑定view
     */
    void attachView(V view);

    /**
     * 解绑
     */
    void detachView();
}
