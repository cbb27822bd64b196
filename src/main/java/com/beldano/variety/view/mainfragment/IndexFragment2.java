/*
 * Drives a shopping home screen inside a fragment. A pull-to-refresh container re-requests the top
 * carousel, two category menus, four promo images, a product-list header image, the hot-sale
 * config and a paged two-column product list, and each response fills the matching views. Category
 * data is split: the first five items go to a five-column menu, and the rest are paired into
 * columns of a horizontal strip that ends with a placeholder entry. Taps are dispatched on the
 * item's url string, and in the strip also on its title, to native screens, web views, a WeChat
 * mini program or an external app download; many targets first check a stored user token. City,
 * new-user flag and tbk_id are shared through BaseApplication statics and ShareUtil storage,
 * written here and read back in onResume and on later refreshes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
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
import com.beldano.variety.view.activity.LingQuanZhongXinActivity;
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexFragment2 extends BaseFragment {

    /**
     * Top carousel. getTopBanner gives it an image adapter, data and a click delegate on every
     * refresh.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * ivOne to ivFour are the four promo images. getFourBanner loads their pictures and sets where
     * each one navigates.
     */
    @BindView(R.id.newImage)
    ImageView ivOne;
    @BindView(R.id.brandImage)
    ImageView ivTwo;
    @BindView(R.id.iv_two)
    ImageView ivThree;
    @BindView(R.id.iv_twos)
    ImageView ivFour;
    /**
     * Hidden in initView and shown again only once the top banner request returns data, so an
     * empty backdrop never shows.
     */
    @BindView(R.id.banner_bg)
    View banner_bg;
    @BindView(R.id.find)
    TextView find;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.menuRecycle)
    RecyclerView menuRecycle;
    @BindView(R.id.menusRecycle)
    RecyclerView menusRecycle;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    /**
     * Hidden in initView; getProductTopBanner shows it as soon as its request succeeds, even when
     * the response carries no data.
     */
    @BindView(R.id.likeImage)
    ImageView likeImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    SmartRefreshLayout twinklingRefreshLayout;
    /**
     * Container for the hot-sale cards. getHotCommond empties it before adding cards, so a refresh
     * replaces the cards rather than appending to them.
     */
    @BindView(R.id.hot_commond_layout)
    LinearLayout hot_commond_layout;
    @BindView(R.id.liveLayout)
    LinearLayout liveLayout;
    @BindView(R.id.more_menu_view)
    TextView moreMenuView;
    @BindView(R.id.hotNumber)
    TextView hotNumber;
    @BindView(R.id.classification)
    TextView classification;
    /**
     * Floating badge that can be dragged by touch. A short tap on it opens the task screen (see
     * initListener).
     */
    @BindView(R.id.iv_red)
    ImageView ivRed;
    /**
     * Last known device location, read once in initView. The area request is only made when it is
     * non-null.
     */
    Location location;
    /**
     * Items for the five-column menu: at most the first five category entries. Cleared and
     * refilled by getHomeCategorie1, and read by position in the menu click handler.
     */
    private List<BannerDto> list = new ArrayList<>();
    private MeneuAdapter meneuAdapter;
    private MeneusAdapter meneusAdapter;
    /**
     * Paired columns for the horizontal strip, built from the category entries after the fifth.
     */
    private List<GAME> mGAMES = new ArrayList<>();
    private IndexAdapter mAdapter;
    /**
     * Current page of the product list. Reset to 1 on refresh, incremented before a load-more, and
     * rolled back if that load fails.
     */
    private int mPage = 1;
    /**
     * WeChat API handle created in initView and used only to send mini-program launch requests
     * from the strip.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Created before anything else so the strip's mini-program entries can use it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        UIUtil.paddingToStatusBar(topLayout);
        initRecycle();
        // Only a non-null location leads to getLocation. With no fix, the city label stays as
        // onResume sets it.
        location = LocationUtils.getInstance(getActivity()).showLocation();
        if (location != null) {
            getLocation();
        }
        // Sections hidden until their data arrives; each one's success callback makes it visible
        // again.
        banner_bg.setVisibility(View.GONE);
        liveLayout.setVisibility(View.GONE);
        likeImage.setVisibility(View.GONE);
    }

    private void initRecycle() {
        // The product grid uses two columns, and RecyclerItemDecoration is given 6 and 2 to match
        // that layout.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(6, 2));
        recyclerView.setLayoutManager(manager);
        mAdapter = new IndexAdapter();
        recyclerView.setAdapter(mAdapter);
        // A refresh re-requests every section and restarts paging, so the screen reflects the
        // server's current state.
        twinklingRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTopBanner();
                getHomeCategorie1();
                getFourBanner();
                HeardDefault();
                getConfigs();
                // mPage must be reset before findHomeGoodLists reads it, otherwise the refresh
                // would request a later page.
                mPage = 1;
                findHomeGoodLists(false);
            }
        });
        twinklingRefreshLayout.setEnableLoadMore(true);
        twinklingRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so findHomeGoodLists sends the next page; its error
                // path undoes the increment.
                mPage++;
                findHomeGoodLists(true);
            }
        });
        // Triggers the refresh listener above, which is how the first load of every section
        // happens; nothing else starts these requests.
        twinklingRefreshLayout.autoRefresh();
    }

    private void getTopBanner() {
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> result) {
                // Both the result and its data are checked; when either is null the carousel keeps
                // its earlier content and banner_bg stays as it was.
                if (result != null && result.getData() != null) {
                    List<String> urls = new ArrayList<>();
                    List<String> list = new ArrayList<>();
                    banner_bg.setVisibility(View.VISIBLE);
                    // Paths that already contain "http" are used as they are, and any other path
                    // is treated as relative and prefixed with the upload base URL.
                    for (BannerItemDto item : result.getData().getIndex_top()) {
                        if (item.getPath().contains("http")) {
                            urls.add(item.getPath());
                        } else {
                            urls.add("https://bbsc.example/uploads/" + item.getPath());
                        }
                        // One empty caption per image keeps the caption list the same length as
                        // the image list passed to setData.
                        list.add("");
                    }
                    banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                            GlideHelper.loadImage(itemView, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 20);
                        }
                    });
                    // Image order follows index_top, so a click position maps straight back to the
                    // same entry in the click delegate below.
                    banner.setData(urls, list);
                    banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                            // The entry's click type picks the target: product_default opens
                            // product detail with the value as product id, seller_default opens
                            // the brand shop. Any other type does nothing.
                            if (result.getData().getIndex_top().get(position).getClick_event_type().equals("product_default")) {
                                Log.e("TAG", "==========HeardDefault==========product_default==222222===");
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "default");
                                bundle.putString("product_id", result.getData().getIndex_top().get(position).getClick_event_value());
                                bundle.putString("mall_type", "default");
                                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (result.getData().getIndex_top().get(position).getClick_event_type().equals("seller_default")) {
                                Intent intent = new Intent(getActivity(), BrandShopDetailActivity.class);
                                intent.putExtra("id", result.getData().getIndex_top().get(position).getClick_event_value());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, "index_top");
    }

    private void getHomeCategorie1() {
        DataManager.getInstance().getApplication(new DefaultSingleObserver<HttpResult<List<BannerDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerDto>> result) {
                // The loading dialog is dismissed on success only; the error callback leaves it as
                // it is.
                dissLoadDialog();
                if (result != null && result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        Log.e("TAG", i + "=====i========iniGridView======game.toString======" + result.getData().get(i).toString());
                    }
                    // Both lists are cleared before refilling so a refresh does not append
                    // duplicates to the menu or the strip.
                    list.clear();
                    mGAMES.clear();
                    // With fewer than five entries everything goes to the menu and mGAMES stays
                    // empty, so the strip shows nothing.
                    if (result.getData().size() >= 5) {
                        for (int i = 0; i < 5; i++) {
                            list.add(result.getData().get(i));
                        }
                        // n - 4 counts the entries after the fifth plus one slot for the
                        // placeholder, and half is that count divided by two, rounded up. For n =
                        // 8 this gives 4 slots, half = 2, mo = 0.
                        int half = (result.getData().size() - 4) / 2;
                        int mo = (result.getData().size() - 4) % 2;
                        if (mo != 0) {
                            half += 1;
                        }
                        // Builds half columns from index 5 to half + 4. The top cell comes from
                        // index i and the bottom cell from index i + half, so the top row takes
                        // the first half of the remainder and the bottom row the rest.
                        for (int i = 5; i < half + 5; i++) {
                            GAME game = new GAME();
                            // The last column gets the placeholder. For n = 8 (half = 2), i = 6 is
                            // the last column: top = item 6, bottom = placeholder.
                            if (i == half + 4) {
                                if (mo == 0) {
                                    BannerDto info = new BannerDto();
                                    info.title = "更多";
                                    game.one = result.getData().get(i);
                                    game.two = info;
                                } else if (i < result.getData().size()) {
                                    game.one = result.getData().get(i);
                                } else {
                                    // Exactly five items: the column holds only the placeholder.
                                    BannerDto info = new BannerDto();
                                    info.title = "更多";
                                    game.two = info;
                                }
                            } else if (i == half + 3) {
                                if (mo != 0) {
                                    BannerDto info = new BannerDto();
                                    info.title = "更多";
                                    game.one = result.getData().get(i);
                                    game.two = info;
                                } else {
                                    game.one = result.getData().get(i);
                                    game.two = result.getData().get(i + half);
                                }
                            } else {
                                game.one = result.getData().get(i);
                                game.two = result.getData().get(i + half);
                            }
                            mGAMES.add(game);
                        }
                    } else {
                        for (int i = 0; i < result.getData().size(); i++) {
                            list.add(result.getData().get(i));
                        }
                    }
                    // The menu and the strip are rebuilt together from the freshly split lists.
                    addMenuLayout(list);
                    iniGridView(mGAMES);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void iniGridView(List<GAME> brandNames) {
        // Entries are copied into a new list, so the adapter never holds mGAMES itself, which is
        // cleared on the next refresh.
        List<GAME> brandName = new ArrayList<>();
        if (brandNames != null && brandNames.size() > 0) {
            for (int i = 0; i < brandNames.size(); i++) {
                brandName.add(brandNames.get(i));
            }
        }
        // A new adapter and layout manager are set on each call, replacing whatever the strip
        // showed before.
        meneusAdapter = new MeneusAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        menusRecycle.setLayoutManager(mLayoutManager);
        menusRecycle.setAdapter(meneusAdapter);
        meneusAdapter.setNewData(brandName);
        // Checks run in order and the first match wins, so a url rule placed earlier takes
        // priority over a title rule placed later for the same item.
        meneusAdapter.setClickListener(dto -> {
            // For this url, dto.name is passed on as the web page title. Without a stored user
            // token the login screen opens instead.
            if (dto.url.equals("trird_party:jipiao")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    getDataInfo(dto.name);
                }
            } else if (dto.url.equals("trird_party:tuanyou")) {
                Intent intent = new Intent(getContext(), GasStationActivity.class);
                getContext().startActivity(intent);
            } else if (dto.url.contains("miniAPP")) {
                String[] s = dto.url.split(";");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = s[2].split(":")[1];
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            } else if (dto.url.startsWith("smg.bbdsp.com")) {
                if (InstallWeChatOrAliPay.getInstance().isBbVideoAvilible(getActivity())) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = new ComponentName("smg.bbdsp.com", "smg.bbdsp.com.SplashActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    try {
                        // Checks whether DownLoadServerice is already running so that a second tap
                        // does not start a second download.
                        if (isServiceWork(getActivity(), "com.beldano.variety.utils.DownLoadServerice")) {
                            ToastUtil.showToast("正在下载～");
                        } else {
                            // isHasPermission returns false only when all three permissions are
                            // granted; only then is the service started, with the download URL
                            // taken from the second ";" segment of the url.
                            if (!isHasPermission()) {
                                Intent intent = new Intent(getActivity(), DownLoadServerice.class);
                                intent.putExtra("url", dto.url.split(";")[1]);
                                intent.putExtra("HintTitle", "下载VGM短视频");
                                intent.putExtra("versionName", "bbdsp");
                                getActivity().startService(intent);
                                ToastUtil.showToast("开始下载～");
                            } else {
                                // Request code 100. The download is not started after a grant; the
                                // user has to tap again.
                                ActivityCompat.requestPermissions(
                                        getActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                                        100);
                                ToastUtil.showToast("请开放权限，才能开始下载使用～");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (dto.url.equals("group_booking") || (dto.url.contains("::") && dto.url.contains("seller"))) {
                if (dto.url.equals("group_booking")) {
                    Intent intent = new Intent(getContext(), FightToghterActivity.class);
                    getContext().startActivity(intent);
                } else {
                    String[] dtoarry = dto.url.split("=");
                    if (dtoarry != null && dtoarry.length == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shop_detail_id", dtoarry[1]);
                        gotoActivity(ShopStoreDetailActivity.class, false, bundle);
                    }
                }
            } else if (dto.title.equals("附近商家")) {
                startActivity(new Intent(getActivity(), EntityStoreActivity.class));
            } else if (dto.title.equals("拼多多")) {
                startActivity(new Intent(getActivity(), PinDuoDuoctivity.class));
            } else if (dto.title.equals("苏宁")) {
                startActivity(new Intent(getActivity(), SunNingctivity.class));
            } else if (dto.url.contains("{user_id}")) {
                Log.e("TAG", "==========000===url====={user_id}=======" + dto.url);
                String url = dto.url;
                url = url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
                // Taobao short links go to WebViewsActivity and every other URL to
                // WebViewActivity, both with the item title.
                if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                    Intent intent = new Intent(getActivity(), WebViewsActivity.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", url);
                    startActivity(intent);
                }
            } else if (dto.url.equals("wuwei")) {
                Intent intent = new Intent(getContext(), WuWeiErZhiActivity.class);
                getContext().startActivity(intent);
            } else if (dto.url.equals("tuoke")) {
                Intent intent = new Intent(getContext(), TuoKeXiTongActivity.class);
                getContext().startActivity(intent);
            } else if (dto.url.equals("hotel")) {
                // These entries each require a stored user token and open the login screen when
                // there is none.
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), JiuDianMainActivity.class));
                }
            } else if (dto.url.equals("tickets")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), TuNiuActivity.class));
                }
            } else if (dto.url.equals("travel")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), GenTuanYouMainActivity.class));
                }
            } else if (dto.url.equals("air_ticket")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), JiPiaoMainActivity.class));
                }
            } else if (dto.url.equals("coupon_centre")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), LingQuanZhongXinActivity.class));
                }
            } else if (dto.url.equals("free_get")) {
                startActivity(new Intent(getActivity(), GiftSendActivity.class));
            } else if (dto.url.equals("http://bbsc.example/h5/#/successMode")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), WebVieBrigeivity.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", dto.url);
                    startActivity(intent);
                }
            } else if (dto.title.equals("智能推")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), WebVieBrigeivityZhiNengTui.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", "http://bbsc.example/h5/#/autoPush");
                    startActivity(intent);
                }
            } else if (dto.title.equals("淘宝")) {
                // Passes the tbk_id cached by getUserInfo, or an empty string if user info has not
                // loaded yet.
                Bundle bundle = new Bundle();
                bundle.putString("tbk_id", TextUtil.isEmpty(tbk_id) ? "" : tbk_id);
                gotoActivity(TaoBaoActivity.class, false, bundle);
            } else if (dto.title.equals("拼多多")) {
                startActivity(new Intent(getActivity(), PinDuoDuoctivity.class));
            } else if (dto.title.equals("商学院")) {
                Utils.launchMiniProgram(getActivity(), "YOUR_MINI_PROGRAM_ID");
            } else if (dto.title.equals("百变应用")) {
                startActivity(new Intent(getActivity(), ChangeInfoActivity.class));
            } else {
                // Fallback for any other item: the url is opened as a web page, with the same
                // Taobao short-link split as above.
                if (dto.url.contains("https://s.click.taobao.com") || dto.url.contains("https://m.tb.cn")) {
                    Intent intent = new Intent(getActivity(), WebViewsActivity.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", dto.url);
                    startActivity(intent);
                } else {
                    Log.e("TAG", dto.title + "==========333===url====={user_id}=======" + dto.url);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("webtitle", dto.title);
                    intent.putExtra("weburl", dto.url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Asks the server for a page URL for the stored phone number, then opens it in a web view
     * titled with the given name.
     */
    private void getDataInfo(String dto) {
        Map<String, String> map = new HashMap<>();
        // An empty phone is sent when none is stored.
        map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
        DataManager.getInstance().H5Url(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult t) {
                super.onSuccess(t);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webtitle", dto);
                // The response data is cast to String as the page URL, so the server must return a
                // string there.
                intent.putExtra("weburl", (String) t.getData());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    private void addMenuLayout(List<BannerDto> lists) {
        meneuAdapter = new MeneuAdapter();
        // Five columns, with vertical scrolling turned off so the menu does not scroll on its own
        // inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menuRecycle.setLayoutManager(layoutManager);
        menuRecycle.setAdapter(meneuAdapter);
        meneuAdapter.setNewData(lists);
        // The listener reads from the list passed in, which is the shared list field, so positions
        // stay aligned with what the adapter displays.
        meneuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BannerDto dto = lists.get(position);
                // An item with an empty url is treated as not yet available and only shows a
                // toast.
                if (TextUtil.isNotEmpty(dto.url)) {
                    if (dto.url.equals("Integral_convertible")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", dto.title);
                        gotoActivity(PointsMallActivity.class, false, bundle);
                    } else if (dto.url.equals("award _points")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", dto.title);
                        gotoActivity(BonusPointsMallActivity.class, false, bundle);
                    } else if (dto.url.equals("group_booking")) {
                        Intent intent = new Intent(getContext(), FightToghterActivity.class);
                        getContext().startActivity(intent);
                    } else if (dto.url.contains("::") && dto.url.contains("seller")) {
                        String[] dtoarry = dto.url.split("=");
                        if (dtoarry != null && dtoarry.length == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shop_detail_id", dtoarry[1]);
                            gotoActivity(ShopStoreDetailActivity.class, false, bundle);
                        }
                    } else if (position == 0) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), AppNewPeopleActivity.class);
                            getContext().startActivity(intent);
                        }
                    } else if (dto.title.equals("附近商家")) {
                        Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                        getContext().startActivity(intent);
                    } else if (dto.url.contains("{user_id}")) {
                        Log.e("TAG", "=======11111======url====={user_id}=======" + dto.url);
                        String url = dto.url;
                        url = url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
                        if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                            Intent intent = new Intent(getContext(), WebViewsActivity.class);
                            intent.putExtra("webtitle", dto.title);
                            intent.putExtra("weburl", url);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("webtitle", dto.title);
                            intent.putExtra("weburl", url);
                            getContext().startActivity(intent);
                        }
                    } else if (dto.url.equals("free_get")) {
                        Intent intent = new Intent(getContext(), GiftSendActivity.class);
                        getContext().startActivity(intent);
                    } else if (dto.url.equals("http://bbsc.example/h5/#/successMode")) {
                        Intent intent = new Intent(getContext(), WebVieBrigeivity.class);
                        intent.putExtra("webtitle", dto.title);
                        intent.putExtra("weburl", dto.url);
                        getContext().startActivity(intent);
                    } else {
                        Log.e("TAG", "==========44444===url====={user_id}=======" + dto.url);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("webtitle", dto.title);
                        intent.putExtra("weburl", dto.url);
                        getContext().startActivity(intent);
                    }
                } else {
                    // Any item whose url is empty or null ends here.
                    ToastUtil.showToast("暂未开放");
                }
            }

        });
    }

    /**
     * Sets click targets for the four promo images, starts the product-header request, and then
     * loads the promo images in one banner call.
     */
    private void getFourBanner() {
        ivOne.setOnClickListener(v -> {
            // BaseApplication.is_new comes from getUserInfo. A value of 1 sends the first image to
            // the new-user screen and loads the new-user picture for it.
            if (BaseApplication.is_new == 1) {
                //是新用户
                startActivity(new Intent(getActivity(), OnlyNewPeopleActivity.class));
            } else {
                startActivity(new Intent(getActivity(), SpikeActivity.class));
            }
        });
        ivFour.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), HotActivity.class));
        });
        ivThree.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ConturyActivity.class));
        });
        ivTwo.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BrandsActivity.class));
        });


        // Started here so the product-header image is refreshed together with the promo images.
        getProductTopBanner();
        // All five banner positions are requested in one comma-separated key, and each position
        // comes back as its own list in BannerInfoDto.
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> result) {
                if (result != null && result.getData() != null) {
                    // The first item of each returned list supplies the picture. A missing or
                    // empty list for a requested position would fail at get(0).
                    if (BaseApplication.is_new == 1) {
                        GlideUtils.getInstances().loadNormalImg(getActivity(), ivOne,result.getData().home_new_pull.get(0).getPath());
                    }else {
                        GlideUtils.getInstances().loadNormalImg(getActivity(), ivOne, result.getData().index_after_category_1.get(0).getPath());
                    }
                    // Each of the other three images always uses its own fixed banner position.
                    GlideUtils.getInstances().loadNormalImg(getActivity(), ivTwo, result.getData().index_after_category_2_left.get(0).getPath());
                    GlideUtils.getInstances().loadNormalImg(getActivity(), ivThree, result.getData().index_after_category_2_right_top.get(0).getPath());
                    GlideUtils.getInstances().loadNormalImg(getActivity(), ivFour, result.getData().index_after_category_2_right_bottom.get(0).getPath());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, "index_after_category_1,index_after_category_2_left,index_after_category_2_right_top,index_after_category_2_right_bottom,home_new_pull");
    }

    /**
     * Banner entry behind ivFive. Written by getProductTopBanner and read by the ivFive click
     * listeners.
     */
    private BannerItemDto ban;

    /**
     * Loads the image above the product list and wires ivFive to open the entry's product or brand
     * shop.
     */
    private void getProductTopBanner() {
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> result) {
                // Made visible as soon as the request succeeds, before the result is checked.
                likeImage.setVisibility(View.VISIBLE);
                if (result != null && result.getData() != null) {
                    List<BannerItemDto> list = result.getData().index_product_list_top;
                    // Only the first entry is used; a list that is present but empty would fail at
                    // get(0).
                    if (list != null) {
                        ban = list.get(0);
                        String path = ban.getPath();
                        if (path != null) {
                            if (path.contains("http://")) {
                                GlideUtils.getInstances().loadNormalImg(getActivity(), ivFive, path, R.mipmap.img_default_2);
                            } else {
                                GlideUtils.getInstances().loadNormalImg(getActivity(), ivFive, "https://bbsc.example/uploads/" + path, R.drawable.home_5);
                            }
                        }
                        // Replaces the listener set by HeardDefault. Both behave the same once ban
                        // is set.
                        ivFive.setOnClickListener(v -> {
                            if (ban.getClick_event_type().equals("product_default")) {
                                Log.e("TAG", "==========HeardDefault==========product_default==333333===");
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "default");
                                bundle.putString("product_id", ban.getClick_event_value());
                                bundle.putString("mall_type", "default");
                                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (ban.getClick_event_type().equals("seller_default")) {
                                Intent intent = new Intent(getActivity(), BrandShopDetailActivity.class);
                                intent.putExtra("id", ban.getClick_event_value());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, "index_product_list_top");
    }

    /**
     * Installs an ivFive listener that tolerates ban being null, so taps made before the header
     * banner loads are ignored instead of failing.
     */
    private void HeardDefault() {
        ivFive.setOnClickListener(v -> {
            // 横幅数据尚未加载
            if (ban == null) {
                return;
            }
            if (ban.getClick_event_type().equals("product_default")) {
                Log.e("TAG", "==========HeardDefault==========product_default==1111111===");
                Bundle bundle = new Bundle();
                bundle.putString("from", "default");
                bundle.putString("product_id", ban.getClick_event_value());
                bundle.putString("mall_type", "default");
                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (ban.getClick_event_type().equals("seller_default")) {
                Intent intent = new Intent(getActivity(), BrandShopDetailActivity.class);
                intent.putExtra("id", ban.getClick_event_value());
                startActivity(intent);
            }
        });
    }

    /**
     * Drag state for ivRed: when the touch began, and the offset between the view's position and
     * the finger.
     */
    private long clickTime;
    private float mLocalX, mLocalY;

    @Override
    protected void initListener() {
        // Returning true for down, move and up keeps the later events of the gesture coming to
        // this listener; any other action returns false.
        ivRed.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // 记录误差值
                case MotionEvent.ACTION_DOWN:
                    // 记录点击时间，点击和滑动，用此时间区分
                    clickTime = System.currentTimeMillis();
                    // The offset is stored so the view keeps the same distance from the finger.
                    // For example, view x = 100 and touch rawX = 150 give an offset of -50.
                    mLocalX = ivRed.getX() - event.getRawX();
                    mLocalY = ivRed.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves the view to the finger position plus the offset, with zero duration.
                    // In the example, rawX = 200 places it at x = 150.
                    ivRed.animate()
                            .x(event.getRawX() + mLocalX)
                            .y(event.getRawY() + mLocalY)
                            .setDuration(0)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 300 ms of the press counts as a tap and navigates; a longer
                    // press-and-drag only moves the view.
                    if (System.currentTimeMillis() - clickTime < 300) {
                        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                            gotoActivity(LoginActivity.class);
                        } else {
                            gotoActivity(AppRenWuActivity.class);
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;
        });

        bindClickEvent(tvLocation,()->{
            Bundle bundle =new Bundle();
            bundle.putString("from", "entityStore");
            gotoActivity(SelectCityActivity.class, false, bundle);
        });

        bindClickEvent(find,()->{
            Bundle bundle =new Bundle();
            bundle.putString("includeStr", "consume_index");
            gotoActivity(ProductSearchActivity.class, false, bundle);
        });
    }

    /**
     * Bound through ButterKnife to the classification view; opens the member share screen.
     */
    @OnClick(R.id.classification)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MenberShareActivity.class));
    }

    /**
     * Resolves the server's area for the device and updates the city label, preferring a city the
     * user saved earlier.
     */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> result) {
                if (result != null && result.getData() != null) {
                    // The server's area id is always stored in BaseApplication.city_ids, even when
                    // a saved city name is shown instead.
                    BaseApplication.city_ids = result.getData().id;
                    // BaseApplication.city_name is set to the saved name even when that name is
                    // empty.
                    String savecityname = ShareUtil.getInstance().get("city_name");
                    BaseApplication.city_name = savecityname;
                    // A saved name wins; only when none is stored are the server's id and name
                    // saved and shown.
                    if (TextUtil.isNotEmpty(savecityname)) {
                        tvLocation.setText(savecityname);
                    } else {
                        ShareUtil.getInstance().save("city_id", result.getData().id);
                        ShareUtil.getInstance().save("city_name", result.getData().getName());

                        if (result.getData() != null) {
                            String savecityname_new = result.getData().getName();
                            tvLocation.setText(savecityname_new);
                        }
                    }
                }
                // Location updates are removed after the first response, success or error, so only
                // one lookup is made.
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }

            @Override
            public void onError(Throwable e) {
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }
        });
    }


    /**
     * Fetches app config; the hot-sale section is loaded only when is_open_hot is anything other
     * than "0".
     */
    private void getConfigs() {
        DataManager.getInstance().getConfigs(new DefaultSingleObserver<HttpResult<ConfigDto>>() {
            @Override
            public void onSuccess(HttpResult<ConfigDto> result) {
                if (result != null) {
                    if (result.getData() != null) {
                        if (!result.getData().is_open_hot.equals("0")) { // 开启热卖
                            getHotCommond();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Rebuilds the hot-sale section from two requests that share one query map: one builds the
     * item cards, the other the sales count.
     */
    private void getHotCommond() {
        // Kept hidden until the sales-count request succeeds.
        liveLayout.setVisibility(View.GONE);
        moreMenuView.setOnClickListener(v -> {
            gotoActivity(HotCommodityActivity.class);
        });

        // Asks for recommended hot-sale items with their product and group included.
        Map<String, String> map = new HashMap<>();
        map.put("filter[is_recommend]", "1");
        map.put("include", "product,group");
        map.put("is_hotdog", "1");

        DataManager.getInstance().hotdog(new DefaultSingleObserver<HttpResult<List<HotDogEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotDogEntity>> t) {

                // Old cards are removed first so the section holds only the latest response. The
                // list in the response must not be null.
                hot_commond_layout.removeAllViews();
                for (int i = 0; i < t.getData().size(); i++) {
                    // Each card is inflated without a parent and added to the container at the end
                    // of the loop.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.hot_commondity_item_layout, null);
                    TextView online = view.findViewById(R.id.online);
                    TextView title = view.findViewById(R.id.title);
                    TextView priceText = view.findViewById(R.id.priceText);
                    TextView oldPriceText = view.findViewById(R.id.oldPriceText);
                    ImageView commImage = view.findViewById(R.id.commImage);
                    GlideUtils.getInstances().loadProcuctNormaslImg(getContext(), commImage, t.getData().get(i).getProduct().getData().getCover());
                    online.setText(t.getData().get(i).getProduct().getData().getView_user_count());
                    title.setText(t.getData().get(i).getProduct().getData().getTitle());
                    oldPriceText.setText("¥" + t.getData().get(i).getProduct().getData().getMarket_price());
                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
                    priceText.setText("¥" + t.getData().get(i).getProduct().getData().getPrice());
                    // The entity is kept as the card's tag; the click handler reads its id from
                    // the tag rather than from the loop variable.
                    view.setTag(t.getData().get(i));
                    TextView hintText = view.findViewById(R.id.hintText);
                    if(!TextUtil.isEmpty(t.getData().get(i).getVideo_title())){
                        hintText.setText(t.getData().get(i).getVideo_title());
                    }
                    view.setTag(t.getData().get(i));
                    // Passes the entity id as a Serializable extra under COMMODITYID to the detail
                    // screen.
                    view.setOnClickListener(view1 -> {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("COMMODITYID",((HotDogEntity)view1.getTag()).getId());
                        gotoActivity(HotCommodityDetailActivity.class, false, bundle);
                    });
                    hot_commond_layout.addView(view);
                }
                // Scrolls the product grid back to its first item after the cards are rebuilt.
                recyclerView.smoothScrollToPosition(0);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("throwable", "throwable=" + e.getMessage());
            }
        }, map);


        // Supplies the total sales count for the hot-sale header. The section is shown only when
        // this request succeeds.
        DataManager.getInstance().hotdogData(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult t) {
                liveLayout.setVisibility(View.VISIBLE);
                hotNumber.setText(String.valueOf(t.getHotdog_sale_count()));
            }

            @Override
            public void onError(Throwable e) {
            }
        }, map);
    }

    /**
     * Copies any city chosen elsewhere (kept in BaseApplication) into storage and the label, then
     * refreshes user info for a stored user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtil.isNotEmpty(BaseApplication.city_id)) {
            ShareUtil.getInstance().save("city_id", BaseApplication.city_id);
        }
        if (TextUtil.isNotEmpty(BaseApplication.city_name)) {
            // A name that parses as a long, such as "110000", is stored as an empty string. Any
            // other name is stored as it is, but the label shows BaseApplication.city_name either
            // way.
            try { // 城市名为纯数字时不保存
                Long.parseLong(BaseApplication.city_name);
                ShareUtil.getInstance().save("city_name", "");
            } catch (Exception e) {
                ShareUtil.getInstance().save("city_name", BaseApplication.city_name);
            }
            tvLocation.setText(BaseApplication.city_name);
        }

        // User info is fetched only when a user id is stored, so signed-out users skip the
        // request.
        if (TextUtil.isNotEmpty(ShareUtil.getInstance().getString("user_id", null))) {
            getUserInfo();
        }
    }

    /**
     * Loads one page of the two-column product list; loadmore decides whether the page is appended
     * or replaces the list.
     */
    private void findHomeGoodLists(boolean loadmore) {
        Map<String, String> map = new HashMap<>();
        map.put("include", "brand.category");
        // The page number comes from mPage, which the refresh and load-more listeners set
        // beforehand.
        map.put("page", mPage + "");
        DataManager.getInstance().findHomeGoodLists(new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> t) {
                // Each branch ends its own refresh-layout state, so the spinner stops in both the
                // success and error paths.
                if (loadmore) {
                    mAdapter.addData(t.getData());
                    twinklingRefreshLayout.finishLoadMore();
                } else {
                    mAdapter.setNewData(t.getData());
                    twinklingRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiException.getHttpExceptionMessage(e);
                if (loadmore) {
                    // Undoes the increment from the load-more listener. If page 3 fails, mPage
                    // goes back to 2, so the next load-more asks for page 3 again.
                    mPage--;
                    twinklingRefreshLayout.finishLoadMore();
                } else {
                    twinklingRefreshLayout.finishRefresh();
                }
            }
        }, "default", map);
    }

    /**
     * Cached tbk_id from user info, passed to the Taobao screen from the strip.
     */
    private String tbk_id;

    /**
     * Caches the user's level, openid, tbk_id and new-user flag in BaseApplication. They take
     * effect on the next refresh or tap, not immediately.
     */
    private void getUserInfo() {
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto t) {
                BaseApplication.level = t.level;
                BaseApplication.openid = t.openid;
                tbk_id = t.tbk_id;
                BaseApplication.tbk_id = t.tbk_id;
                // A missing is_new_pull counts as a new user (1); otherwise the string is parsed,
                // and a non-numeric value would throw.
                BaseApplication.is_new = t.is_new_pull==null?1:Integer.valueOf(t.is_new_pull);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Reports whether a service whose class name exactly equals serviceName appears among the
     * running services.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 40 running services are returned and checked.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            // Matching is on the full class name, so serviceName must include the package.
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * 有任一权限未授予时返回 true
     */
    private Boolean isHasPermission() {
        // Must list the same three permissions that the strip's download branch requests.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        // Stops at the first permission not granted; the result stays false only when all three
        // are granted.
        boolean result = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                result = true;
                break;
            }
        }
        return result;
    }
}
