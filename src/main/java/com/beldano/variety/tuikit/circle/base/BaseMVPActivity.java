/*
 * Base activity that obtains its presenter from initPresenter in onCreate and calls detachView on
 * it in onDestroy, skipping a null presenter; this class never calls attachView.
 */
package com.beldano.variety.tuikit.circle.base;

import android.os.Bundle;

public abstract class BaseMVPActivity<P extends BaseMVPPresenter> extends BaseAppCompatActivity {

    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();
}
