/*
 * Shows a screen with a fixed action-bar title whose only action, btn_sure, closes the activity.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

public class LiveCheckingActivity extends BaseActivity {


    @OnClick(R.id.btn_sure)
    public void toOnclick(View view) {
        switch (view.getId()) {
            // Only btn_sure is handled; any other view id does nothing.
            case R.id.btn_sure:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_live_checking;
    }

    @Override
    public void initView() {
        actionbar.setTitle("我要直播");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
