/*
 * Shows a pull-to-refresh list of ads under a banner header. initRecycle wires a RecyclerView, a
 * refresh header and load views into MVCCoolHelper, which pulls data from BdListDataSource into
 * BdListAdapter. Tapping a row opens that ad's target link through an ACTION_VIEW intent.
 * getConfigs adds the banner as an adapter header and fills it from the slider list request keyed
 * "serviceprovider_ad_project_top". Each slide opens a product or a shop depending on its click
 * event type.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.BdListEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.BdListDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.view.adapter.BdListAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class BdListActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    private BdListAdapter memeberAdapter;
    /**
     * Connects the refresh view, the load views, the data source and the adapter, and calling
     * refresh() on it starts the first load.
     */
    private MVCCoolHelper<List<BdListEntity>> mvcHelper;
    private BdListDataSource bdListDataSource;
    private BGABanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bdlist;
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
        customActionBar.setTitle("广告");
    }

    private void initRecycle() {
        memeberAdapter = new BdListAdapter();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        MaterialHeader header = new MaterialHeader(this);
        // These four colors are given to the Material pull header.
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
        mvcHelper = new MVCCoolHelper<List<BdListEntity>>(refreshLayout, viewHelper, moreHelper);
        recyclerView.setAdapter(memeberAdapter);
        bdListDataSource = new BdListDataSource();
        mvcHelper.setDataSource(bdListDataSource);
        mvcHelper.setAdapter(memeberAdapter);
        // The first load starts only after both the data source and the adapter are set on the
        // helper.
        mvcHelper.refresh();
        recyclerView.setAdapter(memeberAdapter);
        memeberAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The link is read from the ad's nested data object, and the parsed URI goes to
            // whichever app handles ACTION_VIEW for it.
            Uri content_url = Uri.parse(memeberAdapter.getData().get(position).getAd().getData().getTarget_link());
            intent.setData(content_url);
            startActivity(intent);
        });
        getConfigs();

    }

    private void getConfigs() {
        // The banner layout is inflated with no parent and then added as the adapter's header, so
        // the banner scrolls with the list.
        View viewBanner = LayoutInflater.from(this).inflate(R.layout.bd_list_banner_item_layout, null);
        banner = ((BGABanner) viewBanner.findViewById(R.id.banner));
        memeberAdapter.addHeaderView(viewBanner);
        // The header is added before the request returns. If onError runs, the banner stays
        // without data because the error callback does nothing.
        DataManager.getInstance().getSlidersList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> entity) {
                List<String> imgs = new ArrayList<>();
                List<String> tips = new ArrayList<>();
                for (BannerItemDto dto : entity.getData().getServiceprovider_ad_project_top()) {
                    // A path containing "http" anywhere is used as given, and any other path gets
                    // the upload base prefixed. For example, "a/b.jpg" becomes that base followed
                    // by "a/b.jpg".
                    imgs.add(dto.getPath().contains("http") ? dto.getPath() : "https://shop.example/uploads/" + dto.getPath());
                    // One empty tip per image keeps the two lists the same length for setData.
                    tips.add("");
                }
                banner.setAdapter((banner, itemView, model, position) -> {
                    GlideHelper.loadImage(((ImageView) itemView), model, R.mipmap.img_default_three, R.mipmap.img_default_three, 20);
                });
                banner.setData(imgs, tips);
                banner.setDelegate((banner, itemView, model, position) -> {
                    // The tapped position indexes the same slide list that built imgs, so slide i
                    // maps to item i. "product_default" opens the product detail with the event
                    // value as product_id. "seller_default" opens the shop detail with the event
                    // value as id. Any other type does nothing.
                    if (entity.getData().getServiceprovider_ad_project_top().get(position).getClick_event_type().equals("product_default")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "gc");
                        bundle.putString("product_id", entity.getData().getServiceprovider_ad_project_top().get(position).getClick_event_value());
                        bundle.putString("mall_type", "gc");
                        Intent intent = new Intent(BdListActivity.this, CommodityDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (entity.getData().getServiceprovider_ad_project_top().get(position).getClick_event_type().equals("seller_default")) {
                        Intent intent = new Intent(BdListActivity.this, BrandShopDetailActivity.class);
                        intent.putExtra("id", entity.getData().getServiceprovider_ad_project_top().get(position).getClick_event_value());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }, "serviceprovider_ad_project_top");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the three @BindView fields.
        ButterKnife.bind(this);
    }
}
