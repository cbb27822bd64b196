/*
 * Supplies a view's presenter. DEFAULT returns null whatever type is asked for, so callers must
 * handle having no presenter.
 */
package cn.qualerel.app.ui.presenter;

/**
 * Makes the presenter of a view. DEFAULT makes none.
 */
public interface PresenterFactory {
    PresenterFactory DEFAULT = new PresenterFactory() {
        @Override
        public <T extends BasePresenter> T create(BaseView view) {
            return null;
        }
    };

    <T extends BasePresenter> T create(BaseView view);
}
