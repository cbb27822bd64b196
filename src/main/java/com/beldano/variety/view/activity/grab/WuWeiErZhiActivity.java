/*
 * Shows a page built only from the titled home layout; its view, data and listener hooks do
 * nothing, so the page has no behavior of its own.
 */
package com.beldano.variety.view.activity.grab;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * The "wuwei" menu entry's page: a titled page.
 */
public class WuWeiErZhiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_titled;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
