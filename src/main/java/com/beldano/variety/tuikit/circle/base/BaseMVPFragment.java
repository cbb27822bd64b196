/*
 * Base fragment that builds its presenter from initPresenter in onCreate and detaches it in
 * onDestroy when one exists. As a BaseMVPView it gives showErrorMessage an empty body, so errors
 * are ignored unless a subclass overrides it; this class never calls attachView.
 */
package com.beldano.variety.tuikit.circle.base;

import android.os.Bundle;

import com.beldano.variety.tuikit.circle.util.AppErrorInfo;

public abstract class BaseMVPFragment<P extends BaseMVPPresenter> extends BaseAppFragment implements BaseMVPView {


    protected P mPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
    }
}
