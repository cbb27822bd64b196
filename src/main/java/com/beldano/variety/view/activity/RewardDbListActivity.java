/*
 * Shows a pull-to-refresh list of reward ad entries with a banner header, and opens a reward video
 * screen when an entry is tapped. initView builds the list by wiring the adapter and a
 * RewardBdListDataSource into MVCCoolHelper, which loads the first page, and then requests the
 * "ad_wall_top" sliders for the banner. Each onResume reloads task progress, which sets
 * canWatchReward and so decides whether list taps do anything. It also shows a one-off reward
 * dialog when BaseApplication.getmoney holds a nonzero amount.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.beldano.variety.R;
import com.beldano.variety.ad.RewardCVideoActivity;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.RewardBdEntity;
import com.beldano.variety.bean.TaskInfoEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.RewardBdListDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.view.adapter.RewardBdListAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.dialog.WatchAdGetDoldDialog;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class RewardDbListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    private RewardBdListAdapter memeberAdapter;
    private RewardBdListDataSource bdListDataSource;
    private MVCCoolHelper<List<RewardBdEntity>> mvcHelper;
    private BGABanner banner;
    /**
     * Starts true so taps work before the first task-progress response arrives, and a failed
     * request leaves it at its last value.
     */
    private boolean canWatchReward=true;

    @Override
    public void initView() {
        initRecycle();
    }

    @Override
    public void initData() {

        customActionBar.setTitle("广告");
    }

    private void initRecycle() {

        memeberAdapter = new RewardBdListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The pull header uses the four gplus colors in the order given.
        MaterialHeader header2 = new MaterialHeader(this);
        header2.setColorSchemeColors(new int[]{
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)
        });
        refreshLayout.setPullHeader(header2);


        MyLoadViewFactory factory = new MyLoadViewFactory();
        // The casts rely on the factory returning its own LoadViewHelper and LoadMoreHelper types,
        // which MVCCoolHelper is then built from.
        MyLoadViewFactory.LoadViewHelper helper = (MyLoadViewFactory.LoadViewHelper) factory.madeLoadView();
        helper.setScrollable(true);
        MyLoadViewFactory.LoadMoreHelper loadMoreHelper = (MyLoadViewFactory.LoadMoreHelper) factory.madeLoadMoreView();
        mvcHelper = new MVCCoolHelper<>(refreshLayout, helper,
                loadMoreHelper);
        recyclerView.setAdapter(memeberAdapter);

        bdListDataSource = new RewardBdListDataSource();
        mvcHelper.setDataSource(bdListDataSource);
        mvcHelper.setAdapter(memeberAdapter);
        // The data source and adapter must be set before refresh, which loads the first page
        // through the data source into the adapter.
        mvcHelper.refresh();

        recyclerView.setAdapter(memeberAdapter);

        memeberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while canWatchReward is false, which is the case once the last
            // getTasksInfo response showed the completed count reaching the quota.
            if (canWatchReward) {
                Log.e("TAG", position+"============getChannel============"+memeberAdapter.getData().get(position).getChannel());

                gotoActivity(RewardCVideoActivity.class);
            }
        });
        // Runs after the adapter exists because the response handler may add the banner to it as a
        // header.
        getConfigs();
    }
    private void getConfigs() {

        //获取广告信息
        View view_banner = LayoutInflater.from(this).inflate(R.layout.bd_list_banner_item_layout, null);
        // The banner layout is inflated without a parent and is attached as an adapter header only
        // once a response carries at least one ad.
        banner = (BGABanner) view_banner.findViewById(R.id.banner);

        DataManager.getInstance().getSlidersList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> Result) {

                // The header is added only when the response has data and a non-empty ad list, and
                // with no data the method returns before touching the banner.
                if (Result.getData() != null) {
                    if (!Result.getData().getAd_wall_top().isEmpty()) {
                        memeberAdapter.addHeaderView(view_banner);
                    }
                }

                if (Result.getData() == null) {
                    return;
                }
                // The URL and tip lists are filled in step, one empty tip per image, so both have
                // the same length for setData.
                List<String> imgesUrl = new ArrayList<>();
                List<String> tips = new ArrayList<>();
                // A path containing "http" is used as a full URL, while any other path, such as
                // "a.jpg", is appended to the fixed uploads base address.
                for (BannerItemDto bannerItem : Result.getData().getAd_wall_top()) {
                    //region判断后台传的是不是全路径图片
                    imgesUrl.add(bannerItem.getPath().contains("http") ? bannerItem.getPath() : "https://images.example/uploads/" + bannerItem.getPath());
                    //endregion
                    tips.add("");
                }
                // Each banner page loads its URL through GlideHelper, with the same default image
                // passed twice.
                banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                    GlideHelper.loadImage(itemView, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 20);
                });
                banner.setData(imgesUrl, tips);
                banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        // The clicked position indexes the same ad_wall_top list the URLs came
                        // from, so the page and the ad match. Its click_event_value is used as a
                        // product id for "product_default" and as a seller id for
                        // "seller_default", and any other event type does nothing.
                        if (Result.getData().getAd_wall_top().get(position).getClick_event_type().equals("product_default")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "gc");
                            bundle.putString("product_id", Result.getData().getAd_wall_top().get(position).getClick_event_value());
                            bundle.putString("mall_type", "gc");
                            Intent intent = new Intent(RewardDbListActivity.this, CommodityDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } else if (Result.getData().getAd_wall_top().get(position).getClick_event_type().equals("seller_default")) {
                            Intent intent = new Intent(RewardDbListActivity.this, BrandShopDetailActivity.class);
                            intent.putExtra("id",Result.getData().getAd_wall_top().get(position).getClick_event_value());
                            startActivity(intent);
                        }
                    }
                });

            }

            // A failed request leaves the list without a banner header.
            @Override
            public void onError(Throwable throwable) {

            }
        },"ad_wall_top");
    }
    private void getTasksInfo() {
        DataManager.getInstance().getTasksListInfo(new DefaultSingleObserver<HttpResult<TaskInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<TaskInfoEntity> httpResult) {

                if (httpResult.getData().getTask_log()!=null){
                    // Watching stays allowed while completed_count is below count: with count 5, a
                    // completed_count of 4 keeps it true and 5 turns it false, and with no
                    // task_log at all it is true.
                    if (httpResult.getData().getTask_log().getCompleted_count()>=httpResult.getData().getCount()) {
                        canWatchReward = false;
                    } else {
                        canWatchReward = true;
                    }

                }else {
                    canWatchReward = true;
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the flag is refreshed each time the user comes back to this
        // screen.
        getTasksInfo();

        // A nonzero amount in BaseApplication.getmoney shows the dialog once, and resetting it to
        // "0" stops the next resume from showing it again; for example "10" shows the dialog and
        // then becomes "0".
        if (!BaseApplication.getmoney.equals("0") && !BaseApplication.getmoney.isEmpty()) {
            WatchAdGetDoldDialog dialog = new WatchAdGetDoldDialog(this);
            dialog.show();
            BaseApplication.getmoney = "0";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields to the views in this activity's content.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rewardbdlist;
    }


    @Override
    public void initListener() {

    }


}
