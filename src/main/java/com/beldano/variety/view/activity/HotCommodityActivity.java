package com.beldano.variety.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

/**
 * The home page's "more" hot commodities page: a titled list under a refresh view.
 */
public class HotCommodityActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_commodity;
    }

    @Override
    public void initView() {
        actionbar.setTitle("热销商品");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
