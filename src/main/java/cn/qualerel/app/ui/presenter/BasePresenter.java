/*
 * Holds the attached view. After onDetach it is null, so presenter code must check it before use.
 */
package cn.qualerel.app.ui.presenter;

/**
 * A presenter attached to one view between the view's onCreate and onDestroy.
 */
public class BasePresenter {
    protected BaseView mView;

    public void onAttach(BaseView view) {
        this.mView = view;
    }

    public void onDetach() {
        this.mView = null;
    }
}
