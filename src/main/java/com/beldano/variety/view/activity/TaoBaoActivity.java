package com.beldano.variety.view.activity;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * The home menu's 淘宝 page: a titled page; keeps the "tbk_id" extra its caller passes.
 */
public class TaoBaoActivity extends BaseActivity {
    private String tbk_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_titled;
    }

    @Override
    public void initView() {
        actionbar.setTitle("淘宝");
        tbk_id = getIntent().getStringExtra("tbk_id");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
