/*
 * Hosts CollectGoodsFragment in the container view under the title 我的收藏.
 */
package com.beldano.variety.view.activity;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.fragments.CollectGoodsFragment;

/**
 * My collected goods (CollectGoodsFragment) under a title; opened from the member centre's 我的收藏 row.
 */
public class CollectGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_goods;
    }

    @Override
    public void initView() {
        actionbar.setTitle("我的收藏");
        // The fragment does the listing; this screen only supplies the title and the container
        // view.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new CollectGoodsFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
