/*
 * The contract that screens implement for presenters and observers.
 */
package cn.qualerel.app.ui.presenter;

/**
 * What a screen offers to its presenter and to the Rx observers: errors, loading state and
 * whether it is still alive.
 */
public interface BaseView {
    void showError(Throwable e);

    /**
     * ViewObserver drops results and errors when this returns false.
     */
    boolean isActive();

    void showLoading();

    void hideLoading();
}
