/*
 * Shows a pull-to-refresh list of gas stations under a header that holds an image banner and two
 * filter buttons, one for oil number and one for sort order. initView builds the adapter and its
 * header, and initData connects the list to a GasDataSource through MVCCoolHelper and loads the
 * banner images separately. Picking an option in either slide-in popup writes it into
 * gasDataSource and calls mvcHelper.refresh(), so the popups rely on initRecycle having already
 * created both objects. Tapping a row stores that station in a static field on BaseApplication and
 * opens StationInfoActivity.
 */
package com.beldano.variety.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.OilStationEntity;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.GasDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.adapter.GasStationAdapter;
import com.beldano.variety.view.widgets.PopupSlide;
import com.beldano.variety.view.widgets.PopupSortSlide;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 加油站页面
 */
public class GasStationActivity extends BaseActivity {

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.locationAddress)
    TextView locationAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    private FrameLayout oilNumberTypeLayout, intelligentSort;
    private TextView oilNumberTypeText, intelligentSortText;
    private GasStationAdapter gasStationAdapter;
    private GasDataSource gasDataSource;
    private BGABanner bgaBanner;
    /**
     * Both popups are created on the first tap and then reused, so each later show only installs a
     * new listener and new animations.
     */
    PopupSlide mPopupSlide;
    PopupSortSlide popupSortSlide;
    /**
     * Read by showSort and showOilNumber to place the popup and to pick its slide animation.
     */
    public int gravity = Gravity.BOTTOM;
    /**
     * Drives loading and refreshing of the station list from gasDataSource into gasStationAdapter;
     * it is created in initRecycle.
     */
    private MVCCoolHelper<List<OilStationEntity>> mvcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the next two lines, because they use the injected titleLayout
        // and locationAddress.
        ButterKnife.bind(this);
        UIUtil.paddingToStatusBar(titleLayout);
        // Shows the value stored under city_name by ShareUtil, or the fallback passed here.
        locationAddress.setText(ShareUtil.getInstance().getString("city_name",""));
    }

    @Override
    public void initView() {
        gasStationAdapter = new GasStationAdapter();
        // The header is inflated without a parent and handed to the adapter, so it scrolls as the
        // list's first item; the banner and both filter buttons are looked up inside it, not in
        // the activity layout.
        View HeadView_class = LayoutInflater.from(this).inflate(R.layout.gasstation_item_layout, null);
        bgaBanner = (BGABanner) HeadView_class.findViewById(R.id.banner);
        gasStationAdapter.addHeaderView(HeadView_class);

        oilNumberTypeLayout = (FrameLayout) HeadView_class.findViewById(R.id.oilNumberTypeLayout);
        intelligentSort = (FrameLayout) HeadView_class.findViewById(R.id.intelligentSort);
        oilNumberTypeText = (TextView) HeadView_class.findViewById(R.id.oilNumberTypeText);
        intelligentSortText = (TextView) HeadView_class.findViewById(R.id.intelligentSortText);
        oilNumberTypeLayout.setOnClickListener(view->{
            showOilNumber(oilNumberTypeLayout);
        });

        intelligentSort.setOnClickListener(view->{
            showSort(intelligentSort);
        });

        backImage.setOnClickListener(view->{
            finish();
        });
    }
    /**
     * Shows the sort popup anchored to the given view, and a confirmed entry's name becomes the
     * query type before the list reloads. The default center-scale animation is replaced by a 500
     * ms slide when gravity names a side. With the default BOTTOM (0x50), 0x50 & 0x7 is 0, so
     * there is no x offset, and 0x50 & 0x70 is BOTTOM, so the popup slides from y = -1 of its own
     * height to 0 and back.
     */
    private void showSort(FrameLayout oilNumberTypeLayout) {
        Animation showAnimation = AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
        Animation dismissAnimation = AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();

        if (popupSortSlide == null) {
            popupSortSlide = new PopupSortSlide(oilNumberTypeLayout.getContext());
        }
        // The listener changes only the query type, so an oil filter chosen earlier stays in
        // gasDataSource.
        popupSortSlide.setOnPositiveClickListener(menuDataEntity -> {
            gasDataSource.setQuery_type(menuDataEntity.getName());
            mvcHelper.refresh();
        });
        PopupSortSlide popup = popupSortSlide;
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT: full width, with height
        // fitted to the content.
        int width = -1;
        int height = -2;
        popup.setWidth(width);
        popup.setHeight(height);
        float fromXOffset = 0f;
        float toYOffset = 0f;

        // Masks the horizontal gravity bits: LEFT starts the slide at +1 width, RIGHT at -1, and
        // any other value leaves x at 0.
        switch (gravity & 0x7) {
            case Gravity.LEFT: {
                fromXOffset = 1f;
                break;
            }
            case Gravity.RIGHT: {
                fromXOffset = -1f;
                break;
            }
        }

        // Masks the vertical gravity bits in the same way to get the y offset.
        switch (gravity & 0x70) {
            case Gravity.TOP: {
                toYOffset = 1f;
                break;
            }
            case Gravity.BOTTOM: {
                toYOffset = -1f;
                break;
            }
        }

        // The dismiss animation follows the show path in reverse and ends where the show began.
        if (fromXOffset != 0 || toYOffset != 0) {
            showAnimation = createTranslateAnimation(fromXOffset, 0, toYOffset, 0);
            dismissAnimation = createTranslateAnimation(0, fromXOffset, 0, toYOffset);
        }
        popup.setPopupGravity(gravity);
        popup.setShowAnimation(showAnimation);
        popup.setDismissAnimation(dismissAnimation);
        popup.showPopupWindow(oilNumberTypeLayout);
    }
    /**
     * Uses the same placement and animation logic as showSort for the oil number popup; a
     * confirmed choice sets both the oil type name and the oil number before the reload and leaves
     * the sort query type unchanged.
     */
    private void showOilNumber(View oilNumberTypeLayout) {
        Animation showAnimation = AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
        Animation dismissAnimation = AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();

        if (mPopupSlide == null) {
            mPopupSlide = new PopupSlide(oilNumberTypeLayout.getContext());
        }
        mPopupSlide.setOnPositiveClickListener(menuDataEntity -> {
            gasDataSource.setOil_type(menuDataEntity.typeName);
            gasDataSource.setOil_no(menuDataEntity.header);
            mvcHelper.refresh();
        });
        PopupSlide popup = mPopupSlide;
        int width = -1;
        int height = -2;
        popup.setWidth(width);
        popup.setHeight(height);
        float fromXOffset = 0f;
        float toYOffset = 0f;

        switch (gravity & 0x7) {
            case Gravity.LEFT: {
                fromXOffset = 1f;
                break;
            }
            case Gravity.RIGHT: {
                fromXOffset = -1f;
                break;
            }
        }

        switch (gravity & 0x70) {
            case Gravity.TOP: {
                toYOffset = 1f;
                break;
            }
            case Gravity.BOTTOM: {
                toYOffset = -1f;
                break;
            }
        }

        if (fromXOffset != 0 || toYOffset != 0) {
            showAnimation = createTranslateAnimation(fromXOffset, 0, toYOffset, 0);
            dismissAnimation = createTranslateAnimation(0, fromXOffset, 0, toYOffset);
        }
        popup.setPopupGravity(gravity);
        popup.setShowAnimation(showAnimation);
        popup.setDismissAnimation(dismissAnimation);
        popup.showPopupWindow(oilNumberTypeLayout);
    }
    /**
     * Offsets are fractions of the animated view's own size, so 1f is one full width or height;
     * the slide lasts 500 ms and slows toward its end.
     */
    private Animation createTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xFrom,
                Animation.RELATIVE_TO_SELF, xTo,
                Animation.RELATIVE_TO_SELF, yFrom,
                Animation.RELATIVE_TO_SELF, yTo);
        animation.setDuration(500L);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
    @Override
    public void initData() {
        // initRecycle must run first, because it creates the gasDataSource and mvcHelper that the
        // filter popups use.
        initRecycle();

        getBanner();
    }

    /**
     * Requests the banners for the oil_list_top slot, and failures are ignored, leaving the banner
     * empty. A path that does not contain "http" is treated as relative and gets the image host
     * prefix. Each image gets an empty caption so the tips and groups lists stay the same length.
     */
    private void getBanner(){
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> result) {
                if (result.getData().oil_list_top != null && !result.getData().oil_list_top.isEmpty()){
                    List<String> groups = new ArrayList<>();
                    List<String> tips = new ArrayList<>();

                    for (BannerItemDto itemDto : result.getData().oil_list_top) {
                        groups.add(itemDto.getPath().contains("http")?itemDto.getPath():"https://images.example/uploads/"+itemDto.getPath());
                        tips.add("");
                    }

                    bgaBanner.setAdapter((banner, view, o, i) -> {
                        GlideHelper.loadImage((ImageView) view, o, R.mipmap.img_default_three, R.mipmap.img_default_three, 20);
                    });
                    bgaBanner.setData(groups,tips);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        },"oil_list_top");
    }

    /**
     * 初始化recycle
     */
    private void initRecycle() {
        // A new data source holds the current filters; the popups change it in place and then
        // refresh.
        gasDataSource = new GasDataSource();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MaterialHeader header = new MaterialHeader(this);
        // The four colors cycle in the pull-down refresh indicator.
        header.setColorSchemeColors(new int[]{getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4)});
        refreshLayout.setPullHeader(header);
        MyLoadViewFactory viewFactory = new MyLoadViewFactory();
        MyLoadViewFactory.LoadViewHelper loadViewHelper = (MyLoadViewFactory.LoadViewHelper) viewFactory.madeLoadView();
        loadViewHelper.setScrollable(true);
        MyLoadViewFactory.LoadMoreHelper loadMoreHelper = (MyLoadViewFactory.LoadMoreHelper) viewFactory.madeLoadMoreView();

        mvcHelper = new MVCCoolHelper<>(refreshLayout, loadViewHelper,loadMoreHelper);
        recyclerView.setAdapter(gasStationAdapter);
        mvcHelper.setDataSource(gasDataSource);
        mvcHelper.setAdapter(gasStationAdapter);
        // Starts the first load, which reads from gasDataSource and fills gasStationAdapter.
        mvcHelper.refresh();

        recyclerView.setAdapter(gasStationAdapter);

        // The selected station is handed over by storing it in the static
        // BaseApplication.OilStationEntity before StationInfoActivity opens.
        gasStationAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            BaseApplication.OilStationEntity = gasStationAdapter.getData().get(position);
            gotoActivity(StationInfoActivity.class);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gasstation;
    }

    @Override
    public void initListener() {

    }
}
