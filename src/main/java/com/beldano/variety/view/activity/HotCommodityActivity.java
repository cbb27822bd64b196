/*
 * Shows the hot commodities in a refreshable list: MVCCoolHelper ties the refresh view, its
 * loading and load-more views, HotDogDataSource and HotCommondityAdapter together, and refresh()
 * starts the first load.
 */
package com.beldano.variety.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.HotDogEntity;
import com.beldano.variety.http.manager.datasource.HotDogDataSource;
import com.beldano.variety.view.adapter.HotCommondityAdapter;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

import java.util.List;

/**
 * The home page's "more" hot commodities page: the hot items, a page at a time, under a refresh view.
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
        // Adapter, helper and data source are created afresh each time initData runs and are held
        // nowhere else in this class.
        HotCommondityAdapter adapter = new HotCommondityAdapter();
        MyLoadViewFactory factory = new MyLoadViewFactory();
        MVCCoolHelper<List<HotDogEntity>> mvcHelper = new MVCCoolHelper<>(refreshLayout,
                factory.madeLoadView(), factory.madeLoadMoreView());
        // The adapter is attached to the list and also given to the helper, which fills it from
        // the data source.
        recyclerView.setAdapter(adapter);
        mvcHelper.setDataSource(new HotDogDataSource());
        mvcHelper.setAdapter(adapter);
        // Without this call nothing loads; the later pages come through the helper's load-more
        // view.
        mvcHelper.refresh();
    }

    @Override
    public void initListener() {
    }
}
