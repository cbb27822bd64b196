/*
 * Shows the pending-review screen with an awaiting-review title, using ui_shop_checking as its
 * layout, and closes itself when btn_sure is pressed; initListener and initData do nothing.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * 正在审核中
 */
public class ShopCheckingActivity extends BaseActivity {
    @Override
    public void initView() {
        actionbar.setTitle("等待审核");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_shop_checking;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_sure})
    public void toOnclick(View v) {
        if (v.getId() == R.id.btn_sure) {
            finish();
        }
    }
}
