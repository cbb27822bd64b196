package com.beldano.variety.gentuanyou;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One status tab of the tour order list.
 */
public class GenTuanYouOrderFragment extends BaseFragment {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private String type;

    public GenTuanYouOrderFragment() {
    }

    public GenTuanYouOrderFragment(String type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jiudian_fragment_order_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
