/*
 * Shows a read-only level screen: initView wires the back arrow to finish and writes the level
 * extra into tvNext, while initData and initListener do nothing.
 */
package com.beldano.variety.view.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * Upgrading to 掌柜: shows the member level handed over in "level"; back closes the screen.
 */
public class SuperMemberActivity extends BaseActivity {
    ImageView ivTitleBack;
    LinearLayout layoutTop;
    ImageView ivImg;
    TextView tvNext;
    GridView rvList;
    ImageView iv_img2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_member;
    }

    @Override
    public void initView() {
        ivTitleBack.setOnClickListener(v -> finish());
        // A missing "level" extra falls back to 0, so the text then reads 当前等级 0.
        tvNext.setText("当前等级 " + getIntent().getIntExtra("level", 0));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
