package com.beldano.variety.view.activity;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * The home menu's 苏宁 page: a titled page.
 */
public class SunNingctivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_titled;
    }

    @Override
    public void initView() {
        actionbar.setTitle("苏宁");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
