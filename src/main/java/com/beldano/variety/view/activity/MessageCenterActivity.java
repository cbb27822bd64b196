/*
 * Shows a page titled 消息中心 from activity_message_center and loads nothing. initData and
 * initListener are left empty, so the base class hooks do no work for this screen.
 */
package com.beldano.variety.view.activity;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * 消息中心: the notices page the list screens' message icon opens (its title bar only; the
 * notices themselves have no call in the tree).
 */
public class MessageCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        actionbar.setTitle("消息中心");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
