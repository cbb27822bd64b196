/*
 * Abstract presenter base declaring the same attach and detach pair as IBasePresenter,
 * implementing neither.
 */
package com.beldano.variety.tuikit.circle.base;

public abstract class BasePresenter<V> {
    public abstract void attachView(V view);

    public abstract void detachView();
}
