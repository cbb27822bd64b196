/*
 * Shows a two-column grid of points-mall items under a header that holds a banner and a
 * score-range tab strip. Pull-to-refresh and load-more are handled by an MVCCoolHelper over a
 * ProductDataSource. initRecycle builds the list and the helper, then getConfigs inflates the
 * header and sends two requests. The config reply builds one tab per score range and loads the
 * first range, and the sliders reply fills the banner and sets where its clicks go. Selecting a
 * tab turns its range into a scope string, stores it on the data source and reloads.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.ConfigDto;
import com.beldano.variety.bean.MallScoreFilterEntity;
import com.beldano.variety.bean.PointEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.ProductDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.view.adapter.PointsMallAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PointsMallActivity extends BaseActivity {

    private PointsMallAdapter memeberAdapter;
    /**
     * Holds the current score scope; refresh writes it here before each reload.
     */
    private ProductDataSource dataSource;
    private BGABanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pointsmall;
    }

    @Override
    public void initView() {
        initRecycle();
    }

    @Override
    public void initData() {
        // The title comes from the "TITLE" extra of the starting intent.
        customActionBar.setTitle(getIntent().getExtras().getString("TITLE"));
    }

    /**
     * The helper gets its data source and adapter here, and getConfigs runs last, so both exist
     * before any network reply calls refresh.
     */
    private void initRecycle() {
        memeberAdapter = new PointsMallAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4)});
        refreshLayout.setPullHeader(header);

        MyLoadViewFactory loadViewFactory = new MyLoadViewFactory();
        MyLoadViewFactory.LoadViewHelper loadViewHelper = (MyLoadViewFactory.LoadViewHelper) loadViewFactory.madeLoadView();
        loadViewHelper.setScrollable(true);// 可以滚动

        MyLoadViewFactory.LoadMoreHelper loadMoreHelper = (MyLoadViewFactory.LoadMoreHelper) loadViewFactory.madeLoadMoreView();

        // The helper ties the pull view to the loading and load-more views; it gets the data
        // source and adapter just below, and refresh() depends on both being set.
        mvcHelper = new MVCCoolHelper(refreshLayout, loadViewHelper, loadMoreHelper);
        recyclerView.setAdapter(memeberAdapter);
        dataSource = new ProductDataSource();
        mvcHelper.setDataSource(dataSource);
        mvcHelper.setAdapter(memeberAdapter);
        getConfigs();
    }

    /**
     * Tab strip inside the list header, filled by intTabdata once the config reply arrives.
     */
    TabLayout tabselecter;

    private void getConfigs() {
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // grid; its tab strip and banner are stored in fields for the reply callbacks to fill.
        View view = LayoutInflater.from(this).inflate(R.layout.point_maill_banner_item_layout, null);
        tabselecter = view.findViewById(R.id.tabselecter);
        banner = view.findViewById(R.id.banner);
        memeberAdapter.addHeaderView(view);
        DataManager.getInstance().getConfigs(new DefaultSingleObserver<HttpResult<ConfigDto>>() {
            @Override
            public void onSuccess(HttpResult<ConfigDto> result) {
                // Both the tabs and the first load come from mall_score_filter_scope, and the
                // first entry gives the initial scope: start 0 and end 500 give "0:::500". A null
                // result, null data or a failed request leaves the tab strip empty and loads
                // nothing.
                if (result != null) {
                    if (result.getData() != null) {
                        intTabdata(result.getData().getMall_score_filter_scope());
                        refresh(result.getData().getMall_score_filter_scope().get(0).getStart() + ":::" + result.getData().getMall_score_filter_scope().get(0).getEnd());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        DataManager.getInstance().getSlidersList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> bannerEntityHttpResult) {
                // images and hint are built in the same order as point_mall_index_top, so a banner
                // position indexes the matching entry in the click delegate below; each hint is an
                // empty string.
                List<String> images = new ArrayList<>();
                List<String> hint = new ArrayList<>();
                for (BannerItemDto bean1 : bannerEntityHttpResult.getData().getPoint_mall_index_top()) {
                    // A path that already contains "http" is used as it is; any other path is
                    // appended to the fixed upload base, so "a.jpg" becomes that base followed by
                    // "a.jpg".
                    images.add(bean1.getPath().contains("http") ? bean1.getPath() : "https://mall.example/uploads/" + bean1.getPath());
                    hint.add("");
                }
                // Each banner page is an ImageView loaded through GlideHelper, with
                // img_default_three passed for both image arguments.
                banner.setAdapter((bgaBanner, itemView, model, position) -> GlideHelper.loadImage((ImageView) itemView, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 1));
                banner.setData(images, hint);
                banner.setDelegate((bgaBanner, itemView, model, position) -> {
                    // Clicks go by click_event_type. "product_default" opens
                    // CommodityDetailActivity with click_event_value as product_id and "gc" as
                    // both from and mall_type. "seller_default" opens BrandShopDetailActivity with
                    // the value as id. Any other type does nothing.
                    if (bannerEntityHttpResult.getData().getPoint_mall_index_top().get(position).getClick_event_type().equals("product_default")) {
                        //产品
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "gc");
                        bundle.putString("product_id", bannerEntityHttpResult.getData().getPoint_mall_index_top().get(position).getClick_event_value());
                        bundle.putString("mall_type", "gc");
                        Intent intent = new Intent(PointsMallActivity.this, CommodityDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (bannerEntityHttpResult.getData().getPoint_mall_index_top().get(position).getClick_event_type().equals("seller_default")) {
                        //品牌
                        Intent intent = new Intent(PointsMallActivity.this, BrandShopDetailActivity.class);
                        intent.putExtra("id", bannerEntityHttpResult.getData().getPoint_mall_index_top().get(position).getClick_event_value());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }, "point_mall_index_top");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PointsMallActivity_ViewBinding once the base class's
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Created in initRecycle and used by refresh and by the tab listener.
     */
    private MVCCoolHelper<List<PointEntity>> mvcHelper;



    /**
     * The scope must be set on the data source before the helper reloads, because the helper loads
     * through that same source.
     */
    private void refresh(String scope) {
        dataSource.setScore(scope);
        mvcHelper.refresh();
    }

    private void intTabdata(final List<MallScoreFilterEntity> mallScoreFilterEntities) {
        // Adds one tab per filter entry, labelled with that entry's label; tab index i matches
        // list index i, and onTabSelected relies on this to find the range.
        for (int i = 0; i < mallScoreFilterEntities.size(); i++) {
            tabselecter.addTab(tabselecter.newTab());
            tabselecter.getTabAt(i).setText(String.valueOf(mallScoreFilterEntities.get(i).getLabel()));
        }
        tabselecter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null end gives an open range, so start 1000 gives "1000:::"; otherwise start
                // 100 and end 500 give "100:::500".
                if (mallScoreFilterEntities.get(tab.getPosition()).getEnd() == null) {
                    refresh(mallScoreFilterEntities.get(tab.getPosition()).getStart() + ":::");
                } else {
                    refresh(mallScoreFilterEntities.get(tab.getPosition()).getStart() + ":::" + mallScoreFilterEntities.get(tab.getPosition()).getEnd());
                }
                mvcHelper.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * These three fields are set by the binding in onCreate and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;

    @Override
    public void initListener() {

    }

}
