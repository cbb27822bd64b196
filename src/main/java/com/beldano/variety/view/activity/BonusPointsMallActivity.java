/*
 * Shows a two-column pull-to-refresh grid of points-mall products under a banner header, titled
 * from the "TITLE" intent extra. initRecycle hooks MVCCoolHelper to BonusPointProductDataSource
 * and BonusPointsMallAdapter and starts the first load. It then calls getConfigs, which adds the
 * banner header and fills it from the slider list keyed "reward_score_product_list". Grid items
 * open the product detail with mall_type "default", and product slides open it with "gc".
 * Seller-type slides open a shop instead.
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

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.PointEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.BonusPointProductDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.view.adapter.BonusPointsMallAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class BonusPointsMallActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    private BonusPointsMallAdapter memeberAdapter;
    /**
     * Connects the refresh view, the load views, the data source and the adapter, and calling
     * refresh() on it starts the first load.
     */
    private MVCCoolHelper<List<PointEntity>> mvcHelper;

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
    public void initListener() {

    }

    @Override
    public void initData() {
        // The title comes from the "TITLE" string extra of the launching intent.
        customActionBar.setTitle(getIntent().getExtras().getString("TITLE"));
    }

    private void initRecycle() {

        memeberAdapter = new BonusPointsMallAdapter();
        // Two spans per row place the products two across.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = new int[]{this.getResources().getColor(R.color.gplus_color_1), this.getResources().getColor(R.color.gplus_color_2),
                this.getResources().getColor(R.color.gplus_color_3), this.getResources().getColor(R.color.gplus_color_4),};
        header.setColorSchemeColors(colors);
        refreshLayout.setPullHeader(header);
        MyLoadViewFactory heleper = new MyLoadViewFactory();
        MyLoadViewFactory.LoadViewHelper viewHelper = (MyLoadViewFactory.LoadViewHelper) heleper.madeLoadView();
        // The factory results are cast to the concrete helper types, and the cast throws
        // ClassCastException if the factory returns any other type.
        viewHelper.setScrollable(true);
        MyLoadViewFactory.LoadMoreHelper moreHelper = (MyLoadViewFactory.LoadMoreHelper) heleper.madeLoadMoreView();
        mvcHelper = new MVCCoolHelper<List<PointEntity>>(refreshLayout, viewHelper, moreHelper);
        recyclerView.setAdapter(memeberAdapter);
        mvcHelper.setDataSource(new BonusPointProductDataSource());
        mvcHelper.setAdapter(memeberAdapter);
        // The first load starts once both the data source and the adapter are set. getConfigs runs
        // after this, so the banner header is added after the load has been requested.
        mvcHelper.refresh();
        getConfigs();
        memeberAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "gc");
            // The entity id is passed as a string under product_id with mall_type "default",
            // unlike banner slides, which use "gc".
            bundle.putString("product_id", String.valueOf(memeberAdapter.getData().get(position).getId()));
            bundle.putString("mall_type", "default");
            gotoActivity(CommodityDetailActivity.class, false, bundle);
        });

    }

    private void getConfigs() {
        // The banner layout is inflated with no parent and added as the adapter header, so the
        // banner scrolls with the grid.
        View viewBanner = LayoutInflater.from(this).inflate(R.layout.bonus_point_maill_banner_item_layout, null);
        banner = ((BGABanner) viewBanner.findViewById(R.id.banner));
        memeberAdapter.addHeaderView(viewBanner);
        // If the request fails, onError does nothing and the banner header stays empty.
        DataManager.getInstance().getSlidersList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> entity) {
                List<String> imgs = new ArrayList<>();
                List<String> tips = new ArrayList<>();
                for (BannerItemDto dto : entity.getData().getReward_score_product_list()) {
                    // A path containing "http" anywhere is used unchanged, and any other path gets
                    // the upload base prefixed. For example, "p/1.png" becomes that base plus
                    // "p/1.png".
                    imgs.add(dto.getPath().contains("http") ? dto.getPath() : "https://shop.example/uploads/"+dto.getPath());
                    // An empty tip per image keeps tips and imgs the same length.
                    tips.add("");
                }
                banner.setAdapter((banner, itemView, model, position) -> {
                    GlideHelper.loadImage(((ImageView) itemView), model, R.mipmap.img_default_three, R.mipmap.img_default_three, 1);
                });
                banner.setData(imgs, tips);
                banner.setDelegate((banner, itemView, model, position) -> {
                    // Position i refers to slide i of the same list that built imgs.
                    // "product_default" opens the product detail with the event value as
                    // product_id. "seller_default" opens the shop detail with the event value as
                    // id. Other types are ignored.
                    if (entity.getData().getReward_score_product_list().get(position).getClick_event_type().equals("product_default")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "gc");
                        bundle.putString("product_id", entity.getData().getReward_score_product_list().get(position).getClick_event_value());
                        bundle.putString("mall_type", "gc");
                        Intent intent = new Intent(BonusPointsMallActivity.this, CommodityDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (entity.getData().getReward_score_product_list().get(position).getClick_event_type().equals("seller_default")) {
                        Intent intent = new Intent(BonusPointsMallActivity.this, BrandShopDetailActivity.class);
                        intent.putExtra("id", entity.getData().getReward_score_product_list().get(position).getClick_event_value());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }, "reward_score_product_list");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the three @BindView fields.
        ButterKnife.bind(this);
    }
}
