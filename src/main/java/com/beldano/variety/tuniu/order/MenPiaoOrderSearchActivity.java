/*
 * Screen for searching ticket orders: it supplies its layout and binds views with ButterKnife,
 * while its view, listener and data setup hooks are still empty.
 */
package com.beldano.variety.tuniu.order;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

public class MenPiaoOrderSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is called right after super.onCreate, since this activity's views are
        // bound through ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout id that BaseActivity receives through getLayoutId().
        return R.layout.tuniu_activity_menpiao_search_order;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

}
