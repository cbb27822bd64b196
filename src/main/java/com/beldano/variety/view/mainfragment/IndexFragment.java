/*
 * Builds the home screen as a pull-to-refresh two-column product list whose header rows come from
 * several separate server calls. On each refresh, the callback registered on dataSource bumps a
 * generation counter, clears the header and starts the requests for the top carousel, the
 * four-image block with its product banner, the icon grid, the horizontal paired menu and the
 * config switch. The config switch chooses between the hot-product section and the "like" block.
 * Callbacks that capture the generation drop their result once a newer refresh has begun. Taps are
 * routed by matching an item's url or title against fixed strings, leading to native screens, web
 * views, a WeChat mini program or an external app download. onResume keeps the shown city and the
 * user's profile statics in step with shared preferences.
 */
package com.beldano.variety.view.mainfragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.ConfigDto;
import com.beldano.variety.bean.GAME;
import com.beldano.variety.bean.HotDogEntity;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.gentuanyou.GenTuanYouMainActivity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.manager.datasource.IndexListDataSource;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.JiPiaoMainActivity;
import com.beldano.variety.jiudian.JiuDianMainActivity;
import com.beldano.variety.tuniu.TuNiuActivity;
import com.beldano.variety.utils.DownLoadServerice;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.LocationUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.utils.Utils;
import com.beldano.variety.view.WebVieBrigeivity;
import com.beldano.variety.view.WebVieBrigeivityZhiNengTui;
import com.beldano.variety.view.activity.AppNewPeopleActivity;
import com.beldano.variety.view.activity.AppRenWuActivity;
import com.beldano.variety.view.activity.BonusPointsMallActivity;
import com.beldano.variety.view.activity.BrandsActivity;
import com.beldano.variety.view.activity.ConturyActivity;
import com.beldano.variety.view.activity.GasStationActivity;
import com.beldano.variety.view.activity.GiftSendActivity;
import com.beldano.variety.view.activity.HotActivity;
import com.beldano.variety.view.activity.HotCommodityActivity;
import com.beldano.variety.view.activity.HotCommodityDetailActivity;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.MenberShareActivity;
import com.beldano.variety.view.activity.OnlyNewPeopleActivity;
import com.beldano.variety.view.activity.PinDuoDuoctivity;
import com.beldano.variety.view.activity.PointsMallActivity;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.beldano.variety.view.activity.SpikeActivity;
import com.beldano.variety.view.activity.SunNingctivity;
import com.beldano.variety.view.activity.TaoBaoActivity;
import com.beldano.variety.view.activity.WebViewActivity;
import com.beldano.variety.view.activity.WebViewsActivity;
import com.beldano.variety.view.activity.grab.FightToghterActivity;
import com.beldano.variety.view.activity.grab.TuoKeXiTongActivity;
import com.beldano.variety.view.activity.grab.WuWeiErZhiActivity;
import com.beldano.variety.view.adapter.IndexAdapter;
import com.beldano.variety.view.adapter.MeneuAdapter;
import com.beldano.variety.view.adapter.MeneusAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.mainfragment.consume.ProductSearchActivity;
import com.beldano.variety.view.mainfragment.consume.SelectCityActivity;
import com.beldano.variety.view.widgets.RecyclerItemDecoration;
import com.beldano.variety.view.widgets.mvchelper.MVCCoolHelper;
import com.beldano.variety.view.widgets.mvchelper.MyLoadViewFactory;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.header.MaterialHeader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Header rows sit at fixed indexes in indexAdapter: 0 is the carousel, 1 the icon grid, 2 the
 * paired menu and 3 the four-image block. 4 is the hot section title, or the like block when hot
 * is switched off. Hot items follow from 5 onward, and the like block comes after them.
 */
public class IndexFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    CoolRefreshView refreshLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.classification)
    TextView classification;
    @BindView(R.id.find)
    TextView find;
    /**
     * Owns the two-column product grid and every header view added by the methods below.
     */
    private IndexAdapter indexAdapter;
    /**
     * Drives refresh and load-more over dataSource and feeds each page of NewListItemDto into
     * indexAdapter.
     */
    private MVCCoolHelper<List<NewListItemDto>> mvcHelper;
    private IndexListDataSource dataSource;
    /**
     * Reassigned on every getTopBanner call, so it points at the most recently inflated carousel.
     */
    private BGABanner banner;
    /**
     * The last known fix read once in initView; when it is null the city lookup in getLocation
     * never runs.
     */
    Location location;
    private MeneuAdapter meneuAdapter;
    private MeneusAdapter meneusAdapter;
    /**
     * Created once in initView and used only by paired-menu items whose url contains "miniAPP".
     */
    private IWXAPI api;
    /**
     * Time of the last ACTION_DOWN on ivRed; a release within 300 ms of it counts as a tap rather
     * than a drag.
     */
    private long clickTime;
    /**
     * Together with mLocalY, this is the offset from the touch point to the view's position, held
     * fixed during a drag so the view does not jump under the finger.
     */
    private float mLocalX;
    private float mLocalY;
    /**
     * The first five menu entries shown in the icon grid; the same object is cleared and refilled
     * on each accepted response and read by the grid's click handler.
     */
    private List<BannerDto> list = new ArrayList<>();
    /**
     * Columns for the horizontal menu, each GAME holding a top entry (one) and a bottom entry
     * (two) built from menu entries at position 5 onward.
     */
    private List<GAME> mGAMES = new ArrayList<>();
    /**
     * Counts header rebuilds, so that responses started by an earlier refresh can be told apart.
     */
    private int headerGeneration;

    /**
     * Opens the member share screen from the header icon, with no login check.
     */
    @OnClick(R.id.iv_hot_money)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MenberShareActivity.class));
    }


    @Override
    protected void initView() {
        // The WeChat API handle has to exist before any mini-program tile can be tapped, so it is
        // built before the list and its first refresh.
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        UIUtil.paddingToStatusBar(topLayout);
        // initRecycle also fires the first refresh, so header requests are already in flight
        // before the location lookup starts.
        initRecycle();
        location = LocationUtils.getInstance(getActivity()).showLocation();
        if (location != null) {
            getLocation();
        }
    }

    /**
     * Asks the server for the area at the current location. The area id always goes to
     * BaseApplication.city_ids. A city name already saved in preferences wins over the server's,
     * so a city chosen earlier stays on screen. Only when none is saved are the server's id and
     * name stored and shown. The updates listener is removed on both success and error, so one
     * answer ends location tracking.
     */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> areaDtoHttpResult) {
                if (areaDtoHttpResult != null && areaDtoHttpResult.getData() != null) {
                    BaseApplication.city_ids = areaDtoHttpResult.getData().id;
                    String city_names = ShareUtil.getInstance().get("city_name");
                    BaseApplication.city_name = city_names;
                    // A saved name is shown as is and the server's name is not written, so
                    // preferences keep the user's earlier choice.
                    if (TextUtil.isNotEmpty(city_names)) {
                        tvLocation.setText(city_names);
                    } else {
                        ShareUtil.getInstance().save("city_id", areaDtoHttpResult.getData().id);
                        ShareUtil.getInstance().save("city_name", areaDtoHttpResult.getData().getName());
                        if (areaDtoHttpResult.getData() != null) {
                            String locations = areaDtoHttpResult.getData().getName();
                            tvLocation.setText(locations);
                        }
                    }
                }
                // Runs even when the result or its data is null, so location updates stop after
                // any reply.
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }

            @Override
            public void onError(Throwable e) {
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }
        });
    }

    /**
     * Each time the fragment returns, this pushes a city chosen on another screen (held in
     * BaseApplication statics) into preferences and the title bar, then reloads the profile when a
     * user id is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtil.isNotEmpty(BaseApplication.city_id)) {
            ShareUtil.getInstance().save("city_id", BaseApplication.city_id);
        }
        String city_names = BaseApplication.city_name;
        if (TextUtil.isNotEmpty(city_names)) {
            // A name that parses as a whole number, e.g. "110100", is stored as an empty name,
            // while ordinary text is stored as the city name; in both cases the label shows the
            // value.
            try {
                Long.parseLong(city_names);
                ShareUtil.getInstance().save("city_name", "");
            } catch (Exception e) {
                ShareUtil.getInstance().save("city_name", city_names);
            }
            tvLocation.setText(city_names);
        }
        // A stored user_id is the only condition for calling getUserInfo here; with none, the
        // profile statics keep their previous values.
        String userId = ShareUtil.getInstance().getString("user_id", null);
        if (TextUtil.isNotEmpty(userId)) {
            getUserInfo();
        }
    }


    /**
     * Wires the refresh header, the two-column grid, the adapter, the load and load-more views and
     * the data source. It then registers a callback on dataSource that rebuilds every header row.
     * That callback is set before mvcHelper.refresh() so that the very first load also gets its
     * headers.
     */
    private void initRecycle() {
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(new int[]{
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)});
        refreshLayout.setPullHeader(materialHeader);
        GridLayoutManager layout_Manager = new GridLayoutManager(getActivity(), 2);
        RecyclerItemDecoration decoration = new RecyclerItemDecoration(6, 2);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layout_Manager);
        indexAdapter = new IndexAdapter();
        // The adapter must be set on the RecyclerView before mvcHelper takes it, because header
        // rows are later added through indexAdapter.
        recyclerView.setAdapter(indexAdapter);
        MyLoadViewFactory factory = new MyLoadViewFactory();
        MyLoadViewFactory.LoadViewHelper helper = (MyLoadViewFactory.LoadViewHelper) factory.madeLoadView();
        // The loading view is made non-scrollable while it is shown.
        helper.setScrollable(false);
        MyLoadViewFactory.LoadMoreHelper loadMoreHelper = (MyLoadViewFactory.LoadMoreHelper) factory.madeLoadMoreView();
        mvcHelper = new MVCCoolHelper<>(refreshLayout, helper, loadMoreHelper);
        dataSource = new IndexListDataSource();
        mvcHelper.setDataSource(dataSource);
        mvcHelper.setAdapter(indexAdapter);
        dataSource.setOnrRefreshListner(() -> {
            Log.e("TAG", "========findHomeGoodLists========setOnrRefreshListner===========");
            // Bumped before any new request starts, so callbacks still pending from the previous
            // round see a mismatch and discard their results.
            headerGeneration++;
            // The header layout exists only after the first addHeaderView; clearing its views
            // drops every header row at once, and the calls below add them back.
            if (indexAdapter.getHeaderLayoutCount() != 0) {
                indexAdapter.getHeaderLayout().removeAllViews();
            }
            // HeardDefault must come first: it creates ivFive and the like block, which
            // getProductTopBanner's callback and getConfigs' callback later use.
            HeardDefault();
            getFourBanner();
            getTopBanner();
            getHomeCategorie1();
            getConfigs();
        });
        mvcHelper.refresh();
    }

    /**
     * Fetches the menu entries and splits them: the first five go to the five-column icon grid,
     * and the rest are folded into two-row columns for the horizontal menu, ending with a "更多"
     * tile. A null result, or one arriving after a newer refresh, is ignored. On error neither row
     * is built, so header indexes 1 and 2 stay empty for that round.
     */
    private void getHomeCategorie1() {
        final int generation = headerGeneration;
        DataManager.getInstance().getApplication(new DefaultSingleObserver<HttpResult<List<BannerDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerDto>> listHttpResult) {
                // Runs before the generation check, so the loading dialog closes even for a stale
                // response.
                dissLoadDialog();
                if (generation == headerGeneration && listHttpResult != null && listHttpResult.getData() != null) {
                    list.clear();
                    mGAMES.clear();
                    // With n entries, n >= 5 puts entries 0 to 4 in the grid and folds the rest
                    // into columns; below five, everything goes to the grid.
                    if (listHttpResult.getData().size() >= 5) {//显示5条  多出的显示为更多
                        for (int i = 0; i < 5; i++) {
                            list.add(listHttpResult.getData().get(i));
                        }
                        // itemSize becomes the column count, ceil((n-4)/2); using n-4 rather than
                        // n-5 reserves one extra slot for the "更多" tile. For n=10 that is 6 slots,
                        // which is even, giving 3 columns.
                        int itemSize = listHttpResult.getData().size() - 4;
                        int lastItemSize = itemSize % 2; // 0  取余不能的不做下面数据
                        if (lastItemSize == 0) {
                            itemSize = itemSize / 2;
                        } else {
                            itemSize = itemSize / 2 + 1;
                        }
                        // Column i normally takes data[i] on top and data[i+itemSize] below.
                        // Traced for n=10 (3 columns): (5,8), (6,9), (7,更多). For n=9 (odd, 3
                        // columns): (5,8), (6,更多), and (7) alone on top. For n=5: a single column
                        // with only the "更多" tile below and nothing on top.
                        for (int i = 5; i < 5 + itemSize; i++) {
                            GAME game = new GAME();
                            if (i == itemSize + 4) {
                                if (lastItemSize == 0) {
                                    BannerDto bannerDto2 = new BannerDto();
                                    bannerDto2.title = "更多";
                                    game.one = listHttpResult.getData().get(i);
                                    game.two = bannerDto2;
                                } else if (i < listHttpResult.getData().size()) {
                                    game.one = listHttpResult.getData().get(i);
                                } else {
                                    BannerDto bannerDto2 = new BannerDto();
                                    bannerDto2.title = "更多";
                                    game.two = bannerDto2;
                                }
                            } else if (i == itemSize + 3) {
                                if (lastItemSize != 0) {
                                    BannerDto bannerDto2 = new BannerDto();
                                    bannerDto2.title = "更多";
                                    game.one = listHttpResult.getData().get(i);
                                    game.two = bannerDto2;
                                } else {
                                    game.one = listHttpResult.getData().get(i);
                                    game.two = listHttpResult.getData().get(i + itemSize);

                                }

                            } else {
                                game.one = listHttpResult.getData().get(i);
                                game.two = listHttpResult.getData().get(i + itemSize);
                            }
                            mGAMES.add(game);
                        }

                    } else {//直接显示
                        for (int i = 0; i < listHttpResult.getData().size(); i++) {
                            list.add(listHttpResult.getData().get(i));
                        }
                    }

                    // Both rows are inflated anew and inserted at header indexes 1 and 2 on each
                    // accepted response.
                    addMenuLayout(list);
                    iniGridView(mGAMES);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Copies profile fields into BaseApplication statics read by other code in this class. is_new
     * decides ivOne's image and target, and tbk_id is also kept in the field used by the "淘宝"
     * tile. Errors leave the earlier values in place.
     */
    private void getUserInfo() {
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(PersonalInfoDto personalInfoDto) {
                BaseApplication.level = personalInfoDto.level;
                BaseApplication.openid = personalInfoDto.openid;
                tbk_id = personalInfoDto.tbk_id;
                BaseApplication.tbk_id = personalInfoDto.tbk_id;
                // A missing is_new_pull counts as a new user (1).
                BaseApplication.is_new = personalInfoDto.is_new_pull == null ? 1 : Integer.valueOf(personalInfoDto.is_new_pull);
            }
        });
    }

    /**
     * Inflates a five-column, non-scrolling grid for up to five entries and inserts it at header
     * index 1. Taps are resolved first by url: an empty url shows a toast, then the fixed keywords
     * are checked, then seller links. Only after that do position and title decide.
     */
    private void addMenuLayout(List<BannerDto> list) {
        meneuAdapter = new MeneuAdapter();
        View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.index_heard_menu_item_layout, null);
        RecyclerView recyclerView = itemLayout.findViewById(R.id.menuRecycle);
        // Vertical scrolling is turned off so this nested grid never competes with the outer list
        // for scroll gestures.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(meneuAdapter);
        indexAdapter.addHeaderView(itemLayout, 1);
        meneuAdapter.setNewData(list);
        meneuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list parameter is the list field itself, so after a refresh refills it this
            // handler sees the current entries.
            BannerDto bannerDto = list.get(position);
            // A null or empty url shows the "暂未开放" (not yet open) toast and stops.
            if (!TextUtil.isNotEmpty(bannerDto.url)) {
                ToastUtil.showToast("暂未开放");
                return;
            }
            if (bannerDto.url.equals("Integral_convertible")) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", bannerDto.title);
                gotoActivity(PointsMallActivity.class, false, bundle);
            } else if (bannerDto.url.equals("award _points")) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", bannerDto.title);
                gotoActivity(BonusPointsMallActivity.class, false, bundle);
            } else if (bannerDto.url.equals("group_booking")) {
                Intent intent = new Intent(getContext(), FightToghterActivity.class);
                getContext().startActivity(intent);
            } else if (bannerDto.url.contains("::") && bannerDto.url.contains("seller")) {
                String[] strGrop = bannerDto.url.split("=");
                if (strGrop != null && strGrop.length == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_detail_id", strGrop[1]);
                    gotoActivity(ShopStoreDetailActivity.class, false, bundle);
                }
            } else {
                // In the fallback, the first cell always acts as the new-user entry whatever its
                // url, and it needs a login token.
                if (position == 0) {
                    if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), AppNewPeopleActivity.class);
                        getContext().startActivity(intent);
                    }
                } else {
                    if(bannerDto.title.equals("附近商家")){
                        Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                        getContext().startActivity(intent);
                    }else {
                        // "{user_id}" is replaced by the stored user id, or by "0" when none is
                        // stored. Links on the two short-link hosts open in WebViewsActivity and
                        // all others in WebViewActivity.
                        if (bannerDto.url.contains("{user_id}")) {
                            Log.e("TAG", "=======11111======url====={user_id}=======" + bannerDto.url);
                            String url = bannerDto.url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
                            if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                                Intent intent = new Intent(getContext(), WebViewsActivity.class);
                                intent.putExtra("webtitle", bannerDto.title);
                                intent.putExtra("weburl", url);
                                getContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("webtitle", bannerDto.title);
                                intent.putExtra("weburl", url);
                                getContext().startActivity(intent);
                            }
                        } else if (bannerDto.url.equals("free_get")) {
                            Intent intent = new Intent(getContext(), GiftSendActivity.class);
                            getContext().startActivity(intent);
                        } else if (bannerDto.url.equals("http://shop.example/h5/#/successMode")) {
                            Intent intent = new Intent(getContext(), WebVieBrigeivity.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", bannerDto.url);
                            getContext().startActivity(intent);
                        } else {
                            Log.e("TAG", "==========44444===url====={user_id}=======" + bannerDto.url);
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", bannerDto.url);
                            getContext().startActivity(intent);
                        }
                    }

                }
            }

        });

    }
    /**
     * Reports whether a service with exactly this class name appears among up to 40 running
     * services that ActivityManager returns. An empty list gives false. Used to avoid starting a
     * second download.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(40);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }
    /**
     * Copies the GAME columns into a fresh list and inserts a horizontal row at header index 2.
     * The click handler checks, in order: the flight keyword, the fuel keyword, "miniAPP" urls and
     * the external-app package prefix. Then come group and seller links, then the titles "附近商家",
     * "拼多多" and "苏宁", and then the other url keywords and titles. A title match there wins over
     * any url checked after it.
     */
    private void iniGridView(List<GAME> list) {
        List<GAME> sss = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sss.add(list.get(i));
            }
        }
        meneusAdapter = new MeneusAdapter();
        View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.index_heard_menus_item_layout, null);
        RecyclerView recyclerView = itemLayout.findViewById(R.id.menusRecycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(meneusAdapter);
        meneusAdapter.setNewData(sss);
        indexAdapter.addHeaderView(itemLayout, 2);
        meneusAdapter.setClickListener(bannerDto -> {
            // The flight tile needs a login token; getDataInfo then fetches the page url, using
            // the tile name as the screen title.
            if (bannerDto.url.equals("trird_party:jipiao")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    getDataInfo(bannerDto.name);
                }
            } else if (bannerDto.url.equals("trird_party:tuanyou")) {
                Intent intent = new Intent(getContext(), GasStationActivity.class);
                getContext().startActivity(intent);
            } else if (bannerDto.url.contains("miniAPP")) {
                // The url is split on ';' and must have at least three parts; the third is
                // "key:value", and its value becomes the mini program user name. For example,
                // "miniAPP;x;name:abc" gives "abc".
                String[] split = bannerDto.url.split(";");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = split[2].split(":")[1];
                req.miniprogramType = 0;// 0-正式版 1-测试版 2-体验版
                api.sendReq(req);
            }else if (bannerDto.url.startsWith("smg.bbdsp.com")) {
                // If the app is installed, its splash activity is launched directly in a new task
                // and nothing else runs.
                if (InstallWeChatOrAliPay.getInstance().isBbVideoAvilible(getActivity())) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName componentName = new ComponentName(
                            "smg.bbdsp.com",
                            "smg.bbdsp.com.SplashActivity");
                    intent.setComponent(componentName);
                    startActivity(intent);
                    return;
                }
                try{
                    // A running download service means a download is already in progress, so only
                    // a toast is shown.
                    if(isServiceWork(getActivity(), "com.beldano.variety.utils.DownLoadServerice")){
                        ToastUtil.showToast( "正在下载～");
                    }else {
                        // isHasPermission returns true when any of the three permissions is
                        // missing. So the download starts only when all three are granted;
                        // otherwise they are requested with request code 100 and a toast explains
                        // why.
                        if (!isHasPermission()) {
                            // 开始下载
                            Intent intent = new Intent(getActivity(), DownLoadServerice.class);
                            // The second ';'-separated part of the url is used as the download
                            // address.
                            String[] strArray=bannerDto.url.split(";");
                            intent.putExtra("url",  strArray[1]);
                            intent.putExtra("HintTitle",  "下载VGM短视频");
                            intent.putExtra("versionName", "bbdsp");
                            getActivity().startService(intent);
                            ToastUtil.showToast( "开始下载～");
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},100);
                            ToastUtil.showToast( "请开放权限，才能开始下载使用～");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
               // Group and seller links follow the same rules as in the icon grid, including the
               // exact two-part split on "=".
               if (bannerDto.url.equals("group_booking") || (bannerDto.url.contains("::") && bannerDto.url.contains("seller"))) {
                    if (bannerDto.url.equals("group_booking")) {
                        Intent intent = new Intent(getContext(), FightToghterActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        String[] strGrop = bannerDto.url.split("=");
                        if (strGrop != null && strGrop.length == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shop_detail_id", strGrop[1]);
                            gotoActivity(ShopStoreDetailActivity.class, false, bundle);
                        }
                    }
                } else {
                    // These title checks come before the url checks below, so a tile titled "附近商家"
                    // opens the store list whatever its url.
                    if(bannerDto.title.equals("附近商家")){
                        startActivity(new Intent(getActivity(),EntityStoreActivity.class));
                    }else if(bannerDto.title.equals("拼多多")){
                        startActivity(new Intent(getActivity(),PinDuoDuoctivity.class));
                    }else if(bannerDto.title.equals("苏宁")){
                        startActivity(new Intent(getActivity(),SunNingctivity.class));
                    }else if (bannerDto.url.contains("{user_id}")) {
                        Log.e("TAG", "==========000===url====={user_id}=======" + bannerDto.url);
                        String url = bannerDto.url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
                        if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                            Intent intent = new Intent(getActivity(), WebViewsActivity.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", url);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", url);
                            startActivity(intent);
                        }
                    } else if (bannerDto.url.equals("wuwei")) {
                        Intent intent = new Intent(getContext(), WuWeiErZhiActivity.class);
                        getContext().startActivity(intent);
                    } else if (bannerDto.url.equals("tuoke")) {
                        Intent intent = new Intent(getContext(), TuoKeXiTongActivity.class);
                        getContext().startActivity(intent);
                    } else if (bannerDto.url.equals("hotel")) {
                        // The hotel, tickets, travel and air_ticket tiles, like the bridge page
                        // and "智能推" below, send a logged-out user to LoginActivity instead.
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            startActivity(new Intent(getContext(), JiuDianMainActivity.class));
                        }
                    } else if (bannerDto.url.equals("tickets")) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            startActivity(new Intent(getContext(), TuNiuActivity.class));
                        }
                    } else if (bannerDto.url.equals("travel")) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            startActivity(new Intent(getContext(), GenTuanYouMainActivity.class));
                        }
                    } else if (bannerDto.url.equals("air_ticket")) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            startActivity(new Intent(getContext(), JiPiaoMainActivity.class));
                        }
                    } else if (bannerDto.url.equals("free_get")) {
                        startActivity(new Intent(getActivity(), GiftSendActivity.class));
                    } else if (bannerDto.url.equals("http://shop.example/h5/#/successMode")) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            Intent intent = new Intent(getActivity(), WebVieBrigeivity.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", bannerDto.url);
                            startActivity(intent);
                        }
                    } else if (bannerDto.title.equals("智能推")) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            Intent intent = new Intent(getActivity(), WebVieBrigeivityZhiNengTui.class);
                            intent.putExtra("webtitle", bannerDto.title);
                            intent.putExtra("weburl", "http://shop.example/h5/#/autoPush");
                            startActivity(intent);
                        }
                    } else {
                        if (bannerDto.title.equals("淘宝")) {
                            Bundle bundle = new Bundle();
                            // tbk_id comes from the last getUserInfo call, or "" when the profile
                            // has not loaded yet.
                            bundle.putString("tbk_id", TextUtil.isEmpty(tbk_id) ? "" : tbk_id);
                            gotoActivity(TaoBaoActivity.class, false, bundle);
                        } else {
                            if (bannerDto.title.equals("拼多多")) {
                                startActivity(new Intent(getActivity(),PinDuoDuoctivity.class));
                            } else if (bannerDto.title.equals("商学院")) {
                                Utils.launchMiniProgram(getActivity(), "MINI_PROGRAM_ID_PLACEHOLDER");
                            } else if (bannerDto.title.equals("百变应用")) {
                                startActivity(new Intent(getActivity(), ChangeInfoActivity.class));
                            } else {
                                // Only these two short-link hosts use WebViewsActivity; every
                                // other url goes to WebViewActivity.
                                if (bannerDto.url.contains("https://s.click.taobao.com") || bannerDto.url.contains("https://m.tb.cn")) {
                                    Intent intent = new Intent(getActivity(), WebViewsActivity.class);
                                    intent.putExtra("webtitle", bannerDto.title);
                                    intent.putExtra("weburl", bannerDto.url);
                                    startActivity(intent);
                                } else {
                                    Log.e("TAG", bannerDto.title + "==========333===url====={user_id}=======" + bannerDto.url);
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("webtitle", bannerDto.title);
                                    intent.putExtra("weburl", bannerDto.url);
                                    startActivity(intent);

                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Returns true as soon as one of the three permissions is not granted, and false only when all
     * three are.
     */
    private Boolean isHasPermission(){
        String[] per={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
        Boolean bool=false;
        for (String Permission : per){
            if(ContextCompat.checkSelfPermission(getContext(),Permission) != PackageManager.PERMISSION_GRANTED){
                bool = true;
                break;
            }
        }
        return bool;
    }

    /**
     * Sends the stored phone number (empty when none is stored) and opens WebViewActivity. The
     * response's data, cast to String, is the page url, and data is the title. On error nothing is
     * opened.
     */
    private void getDataInfo(String data) {
        String userPhone = ShareUtil.getInstance().getString("user_phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("phone", userPhone);
        DataManager.getInstance().H5Url(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                super.onSuccess(httpResult);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webtitle", data);
                intent.putExtra("weburl", (String) httpResult.getData());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }


    /**
     * Adds the carousel at header index 0 straight away, so its slot exists before the request
     * returns, then fills it from the "index_top" position. A null result leaves the carousel
     * empty.
     */
    private void getTopBanner() {
        View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.index_heard_banner_item_layout, null);
        banner = itemLayout.findViewById(R.id.banner);
        indexAdapter.addHeaderView(itemLayout, 0);
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> bannerInfoDtoHttpResult) {
                if (bannerInfoDtoHttpResult == null || bannerInfoDtoHttpResult.getData() == null) {
                    return;
                }
                List<String> imgs = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (BannerItemDto dto : bannerInfoDtoHttpResult.getData().getIndex_top()) {
                    // Any path containing "http" is used as is; any other path is appended to the
                    // upload base, e.g. "a.jpg" becomes the base followed by "a.jpg".
                    String url = dto.getPath().contains("http") ? dto.getPath() : "https://shop.example/uploads/" + dto.getPath();
                    imgs.add(url);
                    // One empty title per image keeps titles the same length as imgs, as setData
                    // takes them in pairs.
                    titles.add("");
                }
                banner.setAdapter((banner, itemView, model, position) -> {
                    GlideHelper.loadImage((ImageView) itemView, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 20);
                });
                banner.setData(imgs, titles);
                // The carousel position indexes the same index_top list that built imgs, so each
                // tap maps to its own entry. Only product_default and seller_default do anything.
                banner.setDelegate((banner, itemView, model, position) -> {
                    if(bannerInfoDtoHttpResult.getData().getIndex_top().get(position).getClick_event_type().equals("product_default")){
                        Log.e("TAG", "==========HeardDefault==========product_default==222222===");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "default");
                        bundle.putString("product_id", bannerInfoDtoHttpResult.getData().getIndex_top().get(position).getClick_event_value());
                        bundle.putString("mall_type",  "default");
                        Intent intent = new Intent(getActivity(),  CommodityDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else if(bannerInfoDtoHttpResult.getData().getIndex_top().get(position).getClick_event_type().equals("seller_default")){
                        Intent intent = new Intent(getActivity(),  BrandShopDetailActivity.class);
                        intent.putExtra("id", bannerInfoDtoHttpResult.getData().getIndex_top().get(position).getClick_event_value());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        }, "index_top");
    }

    /**
     * Adds the hot section title at header index 4 and fetches recommended hot items. Each item is
     * inserted at index 5+i, then the like block is placed after them. A second request with the
     * same params fills in the sale count.
     */
    private void getHotCommond() {
        View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.hot_commond_item_layout, null);
        TextView hotNumber = itemLayout.findViewById(R.id.hotNumber);
        TextView more_menu_view = itemLayout.findViewById(R.id.more_menu_view);
        more_menu_view.setOnClickListener(view -> {
            gotoActivity(HotCommodityActivity.class);
        });
        indexAdapter.addHeaderView(itemLayout, 4);
        // Captured synchronously, so the hotdog callback can compare it against later refreshes.
        final int generation = headerGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("filter[is_recommend]", "1");
        params.put("include", "product,group");
        params.put("is_hotdog",  "1");
        DataManager.getInstance().hotdog(new DefaultSingleObserver<HttpResult<List<HotDogEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotDogEntity>> listHttpResult) {
                // A response from an earlier refresh is dropped before it adds any rows.
                if (generation != headerGeneration) return;
                for (int i = 0; i < listHttpResult.getData().size(); i++) {
                    View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.hot_commondity_item_layout, null);
                    TextView online = itemLayout.findViewById(R.id.online);
                    TextView title = itemLayout.findViewById(R.id.title);
                    TextView priceText = itemLayout.findViewById(R.id.priceText);
                    TextView oldPriceText = itemLayout.findViewById(R.id.oldPriceText);
                    ImageView commImage = itemLayout.findViewById(R.id.commImage);
                    GlideUtils.getInstances().loadProcuctNormaslImg(getContext(), commImage, listHttpResult.getData().get(i).getProduct().getData().getCover());
                    online.setText(listHttpResult.getData().get(i).getProduct().getData().getView_user_count());
                    title.setText(listHttpResult.getData().get(i).getProduct().getData().getTitle());
                    oldPriceText.setText("¥" + listHttpResult.getData().get(i).getProduct().getData().getMarket_price());
                    // Draws the market price with a strike-through.
                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                    priceText.setText("¥" + listHttpResult.getData().get(i).getProduct().getData().getPrice());
                    itemLayout.setTag(listHttpResult.getData().get(i));
                    TextView hintText = itemLayout.findViewById(R.id.hintText);
                    if(!TextUtil.isEmpty(listHttpResult.getData().get(i).getVideo_title())){
                        hintText.setText(listHttpResult.getData().get(i).getVideo_title());
                    }
                    // Item i goes to header index i+5, after the section title at 4.
                    indexAdapter.addHeaderView(itemLayout, i + 5);
                    itemLayout.setTag(listHttpResult.getData().get(i));
                    // The view's tag holds the HotDogEntity, and the click reads its id from
                    // there.
                    itemLayout.setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("COMMODITYID", ((HotDogEntity) view.getTag()).getId());
                        gotoActivity(HotCommodityDetailActivity.class , false, bundle);
                    });
                }
                // The like block goes to index size+6; for three items that is index 9.
                getLikeLayout(listHttpResult.getData().size()+6);
                recyclerView.smoothScrollToPosition(0);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("throwable", "throwable=" + throwable.getMessage());
            }
        }, params);
        // This count request has no generation check; it writes only to hotNumber in the layout
        // created by this call.
        DataManager.getInstance().hotdogData(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                hotNumber.setText(String.valueOf(httpResult.getHotdog_sale_count()));
            }

            @Override
            public void onError(Throwable e) {

            }
        }, params);
    }

    /**
     * Builds the four-image block with fixed click targets and inserts it at header index 3. The
     * images come from one banner request covering five positions, each using the first entry of
     * its list.
     */
    private void getFourBanner() {
        View heardImages = LayoutInflater.from(getActivity()).inflate(R.layout.index_heard_images_item_layout, null);
        ImageView ivOne = heardImages.findViewById(R.id.newImage);
        ImageView ivTwo = heardImages.findViewById(R.id.brandImage);
        ImageView ivThree = heardImages.findViewById(R.id.iv_two);
        ImageView ivFour = heardImages.findViewById(R.id.iv_twos);
        ivOne.setOnClickListener(view -> {
            // is_new is read at tap time, so a profile loaded later changes where this image
            // leads.
            if (BaseApplication.is_new == 1) {
                startActivity(new Intent(getActivity(), OnlyNewPeopleActivity.class));
            } else {
                startActivity(new Intent(getActivity(), SpikeActivity.class));
            }
        });
        ivFour.setOnClickListener(view -> startActivity(new Intent(getActivity(), HotActivity.class)));
        ivThree.setOnClickListener(view -> startActivity(new Intent(getActivity(), ConturyActivity.class)));
        ivTwo.setOnClickListener(view -> startActivity(new Intent(getActivity(), BrandsActivity.class)));
        indexAdapter.addHeaderView(heardImages, 3);
        // Started here so the product banner request runs alongside the four-image request.
        getProductTopBanner();
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> bannerInfoDtoHttpResult) {
                if (bannerInfoDtoHttpResult == null || bannerInfoDtoHttpResult.getData() == null)
                    return;
                // is_new is read when the response arrives, which decides whether the new-user
                // list or the category list supplies ivOne's image.
                if (BaseApplication.is_new == 1)
                    GlideUtils.getInstances().loadNormalImg(getActivity(), ivOne, bannerInfoDtoHttpResult.getData().home_new_pull.get(0).getPath());
                else
                    GlideUtils.getInstances().loadNormalImg(getActivity(), ivOne, bannerInfoDtoHttpResult.getData().index_after_category_1.get(0).getPath());
                GlideUtils.getInstances().loadNormalImg(getActivity(), ivTwo, bannerInfoDtoHttpResult.getData().index_after_category_2_left.get(0).getPath());
                GlideUtils.getInstances().loadNormalImg(getActivity(), ivThree, bannerInfoDtoHttpResult.getData().index_after_category_2_right_top.get(0).getPath());
                GlideUtils.getInstances().loadNormalImg(getActivity(), ivFour, bannerInfoDtoHttpResult.getData().index_after_category_2_right_bottom.get(0).getPath());
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, "index_after_category_1,index_after_category_2_left,index_after_category_2_right_top,index_after_category_2_right_bottom,home_new_pull");
    }

    /**
     * Loads the first index_product_list_top entry into ivFive and stores it in ban, then replaces
     * ivFive's listener with one that routes on ban. A null list leaves ban and the listener as
     * they were.
     */
    private void getProductTopBanner() {
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> bannerInfoDtoHttpResult) {
                if (bannerInfoDtoHttpResult == null || bannerInfoDtoHttpResult.getData() == null) {
                    return;
                }
                List<BannerItemDto> index_product_list_top = bannerInfoDtoHttpResult.getData().index_product_list_top;
                if (index_product_list_top != null) {
                    ban = index_product_list_top.get(0);
                    String path = ban.getPath();
                    if (path != null) {
                        if (path.contains("http://")) {
                            GlideUtils.getInstances().loadNormalImg(getActivity(), ivFive, path,R.mipmap.img_default_2);
                        } else {
                            GlideUtils.getInstances().loadNormalImg(getActivity(), ivFive, "https://shop.example/uploads/" + path, R.drawable.home_5);
                        }
                    }
                    ivFive.setOnClickListener(view -> {
                        if(ban.getClick_event_type().equals("product_default")){
                            Log.e("TAG", "==========HeardDefault==========product_default==333333===");
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "default");
                            bundle.putString("product_id", ban.getClick_event_value());
                            bundle.putString("mall_type",  "default");
                            Intent intent = new Intent(getActivity(),  CommodityDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if(ban.getClick_event_type().equals("seller_default")){
                            Intent intent = new Intent(getActivity(),  BrandShopDetailActivity.class);
                            intent.putExtra("id", ban.getClick_event_value());
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, "index_product_list_top");
    }
    /**
     * Reads the config switch. Any is_open_hot value other than "0" builds the hot section, which
     * then places the like block; "0" puts the like block at header index 4. Null or stale
     * responses are ignored.
     */
    private void getConfigs() {
        final int generation = headerGeneration;
        DataManager.getInstance().getConfigs(new DefaultSingleObserver<HttpResult<ConfigDto>>() {
            @Override
            public void onSuccess(HttpResult<ConfigDto> configDto) {
                if (configDto == null || configDto.getData() == null || generation != headerGeneration)
                    return;
                if(!configDto.getData().is_open_hot.equals("0")){
                    getHotCommond();
                }else {
                    getLikeLayout(4);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /**
     * The image inside the like block; replaced by each HeardDefault call.
     */
    ImageView ivFive;
    /**
     * Root of the like block, inflated by HeardDefault and inserted by getLikeLayout.
     */
    private  View view;
    /**
     * First product-top banner entry; null until getProductTopBanner's first response arrives.
     */
    private BannerItemDto ban;
    /**
     * Taken from the profile in getUserInfo and passed to the "淘宝" tile.
     */
    private String tbk_id;
    /**
     * Inflates the like block without adding it to the header. ivFive gets a listener that ignores
     * taps until ban has loaded, then routes product_default and seller_default entries.
     */
    private void HeardDefault() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.index_like_item_layout, null);
        ivFive = view.findViewById(R.id.iv_five);
        ivFive.setOnClickListener(view -> {
            if (ban == null) return;
            if(ban.getClick_event_type().equals("product_default")){
                Log.e("TAG", "==========HeardDefault==========product_default==1111111===");
                Bundle bundle = new Bundle();
                bundle.putString("from", "default");
                bundle.putString("product_id", ban.getClick_event_value());
                bundle.putString("mall_type",  "default");
                Intent intent = new Intent(getActivity(),  CommodityDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if(ban.getClick_event_type().equals("seller_default")){
                Intent intent = new Intent(getActivity(),  BrandShopDetailActivity.class);
                intent.putExtra("id", ban.getClick_event_value());
                startActivity(intent);
            }
        });
    }

    /**
     * Inserts the like block at the given header index and scrolls the list back to the top.
     */
    private void getLikeLayout(int num) {
        indexAdapter.addHeaderView(view, num);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Makes ivRed draggable and tappable, opens the city picker from the location label and the
     * product search from the find label.
     */
    @Override
    protected void initListener() {
        ivRed.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    clickTime = System.currentTimeMillis();
                    // For example, with the view at x=100 and a touch at raw x=150 the offset is
                    // -50; moving the finger to 200 places the view at 150.
                    mLocalX = ivRed.getX() - event.getRawX();
                    mLocalY = ivRed.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero duration moves the view right away, so it follows the finger.
                    ivRed.animate()
                            .x(event.getRawX() + mLocalX)
                            .y(event.getRawY() + mLocalY)
                            .setDuration(0)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release under 300 ms after the down counts as a tap; a longer press is
                    // treated as the end of a drag. A tap opens the task screen when logged in and
                    // login otherwise.
                    if ((System.currentTimeMillis() - clickTime) < 300) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            gotoActivity(AppRenWuActivity.class);
                        }
                    }
                    break;
                default:
                    // Other actions are not consumed, while down, move and up return true below.
                    return false;
            }
            return true;
        });
        bindClickEvent(tvLocation, () -> {
            Bundle bundle = new Bundle();
            // Marks the entity-store source for the city picker.
            bundle.putString("from", "entityStore");
            gotoActivity(SelectCityActivity.class, false, bundle);
        });
        bindClickEvent(find,()->{
            Bundle bundle = new Bundle();
            // includeStr tells the search screen which scope to search in.
            bundle.putString("includeStr", "consume_index");
            gotoActivity(ProductSearchActivity.class, false, bundle);
        });
    }

    @Override
    protected void initData() {

    }

}
