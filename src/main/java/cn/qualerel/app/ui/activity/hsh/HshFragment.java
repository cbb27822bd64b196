/*
 * Builds the home screen fragment. Once its view is inflated, it wires click handlers and starts
 * separate network requests for the weather, a five-column category grid, promo tag chips, a
 * banner, a one-item group-order teaser and a paged shop list. The shop list is driven by an
 * MVCSwipeRefreshHelper over a HshDataSource. Every filter control (tag chips, sale and distance
 * toggles, sort popup, feature popup, picked address) writes a parameter into that data source and
 * then calls mvcHelper.refresh(). The click handlers use hshDataSource and mvcHelper, which
 * initHshData creates inside initView. The cart badge and the group-order teaser are requested
 * again on each onResume.
 */
package cn.qualerel.app.ui.activity.hsh;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.ConfigsEntity;
import cn.qualerel.app.api.entity.HomeBannerEntity;
import cn.qualerel.app.api.entity.HshGoodsEntity;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.BannerResponse;
import cn.qualerel.app.api.response.GroupOrderResponse;
import cn.qualerel.app.api.response.WeatherLogResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.TakeOutOrderActivity;
import cn.qualerel.app.ui.activity.hsh.adapter.HshAdapter;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTitleAdapter;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTitlteTagAdapter;
import cn.qualerel.app.ui.activity.hsh.datasoures.HshDataSource;
import cn.qualerel.app.ui.activity.order.MyOrderActivity;
import cn.qualerel.app.ui.activity.shop.AddressListActivity;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.O2OrderActivity;
import cn.qualerel.app.ui.activity.shop.PinDanListActivity;
import cn.qualerel.app.ui.activity.shop.SearchFoodActivity;
import cn.qualerel.app.ui.activity.shop.ShopCarActivity;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HshFragment extends BaseFragment implements View.OnClickListener {
    TextView location;
    TextView scanLaout;

    FrameLayout searchLayout;
    BGABanner bannerGuideContent;
    /**
     * recycle holds the category grid, recyclerView holds the paged shop list and
     * titleRecyclerView holds the horizontal tag chips.
     */
    RecyclerView recycle, recyclerView, titleRecyclerView;
    TextView hotSpellList;
    TextView carMessage;  //购物车商品数量

    TextView sortText, saleText, distanceText, screenText;
    FrameLayout addLayout;

    RelativeLayout titleLayout;
    TextView titleName, storeName;
    ImageView ivStoreImage;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout hotSpellBannerLayout;
    private MVCSwipeRefreshHelper mvcHelper;
    private HshAdapter hshAdapter;
    private HshDataSource hshDataSource;
    /**
     * Address returned by AddressListActivity, null until one is picked. Once set, its coordinates
     * override the cached location in getgroupOrders.
     */
    private AddressEntity addressEntity;
    /**
     * Last range bounds returned by the feature popup, passed into the next
     * CustomPartShadowPopupView's constructor. They are 0 and 120 until the user confirms a
     * choice.
     */
    private int left = 0;
    private int right = 120;
    TextView weatherText;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_hsh;
    }

    @Override
    public void onInflateView(View rootView) {
        super.onInflateView(rootView);
        location = rootView.findViewById(R.id.location);
        scanLaout = rootView.findViewById(R.id.scanLaout);
        weatherText = rootView.findViewById(R.id.weatherText);
        searchLayout = rootView.findViewById(R.id.searchLayout);
        bannerGuideContent = rootView.findViewById(R.id.banner_guide_content);
        recycle = rootView.findViewById(R.id.recycle);
        hotSpellList = rootView.findViewById(R.id.hotSpellList);
        hotSpellBannerLayout = rootView.findViewById(R.id.hotSpellBannerLayout);

        sortText = rootView.findViewById(R.id.sortText);
        saleText = rootView.findViewById(R.id.saleText);
        distanceText = rootView.findViewById(R.id.distanceText);
        screenText = rootView.findViewById(R.id.screenText);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        carMessage = rootView.findViewById(R.id.carMessage);
        addLayout = rootView.findViewById(R.id.addLayout);
        titleLayout = rootView.findViewById(R.id.titleLayout);
        titleRecyclerView = rootView.findViewById(R.id.titleRecyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        ivStoreImage = rootView.findViewById(R.id.ivStoreImage);
        titleName = rootView.findViewById(R.id.titleName);

        storeName = rootView.findViewById(R.id.storeName);
        location.setOnClickListener(this);
        scanLaout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);


        sortText.setOnClickListener(this);
        saleText.setOnClickListener(this);
        distanceText.setOnClickListener(this);
        screenText.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        initView();
        ViewUtils.paddingToStatusBar(titleLayout);
        getWeatherLog();
    }

    /**
     * With a cached location, requests the weather for its city behind a loading indicator.
     * Without one, no request is made and the weather label is hidden. In both cases the
     * group-order teaser is then made clickable to open PinDanListActivity.
     */
    private void getWeatherLog() {
        if (App.getApplication().getLocation() != null) {

            ApiFactory.getApiService().weatherInfo(App.getApplication().getLocation().getCity()).compose(SchedulersCompat.<ApiResponse<WeatherLogResponse>>applyIoSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse<WeatherLogResponse>>(this) {
                @Override
                protected void onNextInActive(ApiResponse<WeatherLogResponse> apiResponse) {
                    // The null payload and empty lives checks ensure get(0) is only reached when
                    // there is at least one entry.
                    if (apiResponse.getData() != null && apiResponse.getData().getLives() != null && !apiResponse.getData().getLives().isEmpty()) {
                        weatherText.setText(apiResponse.getData().getLives().get(0).getWeather() + "℃");
                    }
                }
            });
        } else {
            weatherText.setVisibility(View.GONE);
        }
        ViewUtils.setOnClickListener(hotSpellBannerLayout, v -> showActivity(PinDanListActivity.class));

    }


    @Override
    public void onResume() {
        super.onResume();
        getCarDataSize();
        getgroupOrders();
    }


    /**
     * Fetches take-out cart info with an empty parameter map and copies the count string into
     * carMessage. A count of exactly "0" hides the badge and any other string shows it; the text
     * is set in both cases.
     */
    private void getCarDataSize() {
        Map<String, String> param = new HashMap<>();
        ApiFactory.getApiService().getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", param).compose(SchedulersCompat.<ApiResponse<ShopCarEntity>>applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<ShopCarEntity>>(HshFragment.this) {
            @Override
            protected void onNextInActive(ApiResponse<ShopCarEntity> shopCarEntityApiResponse) {
                if (shopCarEntityApiResponse.getData().getCount().equals("0")) {
                    carMessage.setVisibility(View.GONE);
                } else {
                    carMessage.setVisibility(View.VISIBLE);
                }
                carMessage.setText(shopCarEntityApiResponse.getData().getCount());
            }
        });
    }

    private HshTitleAdapter hshTitleAdapter;
    private HshTitlteTagAdapter hshTitlteTagAdapter;

    /**
     * Sets up the category grid, the tag chips and the banner, then starts the group-order,
     * banner, grid and tag requests and the first shop page. The city label shows the cached city
     * only if a location exists.
     */
    private void initView() {
        hshTitleAdapter = new HshTitleAdapter();
        // Five columns with vertical scrolling turned off, so the category grid never scrolls on
        // its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setAdapter(hshTitleAdapter);
        // Categories whose url contains take_out open TakeOutOrderActivity and all others open
        // O2OrderActivity. Both receive the same INDUSTRYID, MAILLTYPE and TITLE extras from the
        // tapped item.
        hshTitleAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (hshTitleAdapter.getData().get(i).getUrl().contains("take_out")) {
                Bundle bundle = new Bundle();
                bundle.putString("INDUSTRYID", hshTitleAdapter.getData().get(i).getId());
                bundle.putString("MAILLTYPE", hshTitleAdapter.getData().get(i).getUrl());
                bundle.putString("TITLE", hshTitleAdapter.getData().get(i).getTitle());
                showActivity(TakeOutOrderActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("INDUSTRYID", hshTitleAdapter.getData().get(i).getId());
                bundle.putString("MAILLTYPE", hshTitleAdapter.getData().get(i).getUrl());
                bundle.putString("TITLE", hshTitleAdapter.getData().get(i).getTitle());
                showActivity(O2OrderActivity.class, bundle);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        hshTitlteTagAdapter = new HshTitlteTagAdapter();
        titleRecyclerView.setAdapter(hshTitlteTagAdapter);
        // A tap flips that tag's checked flag, then rebuilds the selection as a comma-joined id
        // list in adapter order. For example, checked ids 3 and 7 give "3,7", and no checked tags
        // give an empty string. The result becomes the onsale filter before the shop list reloads.
        hshTitlteTagAdapter.setOnItemClickListener((adapter, view, i) -> {
            hshTitlteTagAdapter.getData().get(i).setCheack(!hshTitlteTagAdapter.getData().get(i).isCheack());
            hshTitlteTagAdapter.notifyItemChanged(i);
            StringBuffer stringBuffer = new StringBuffer();
            for (int j = 0; j < hshTitlteTagAdapter.getData().size(); j++) {
                if (hshTitlteTagAdapter.getData().get(j).isCheack()) {
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(hshTitlteTagAdapter.getData().get(j).getId());
                    } else {
                        stringBuffer.append("," + hshTitlteTagAdapter.getData().get(j).getId());
                    }
                }
            }
            hshDataSource.setOnsale(String.valueOf(stringBuffer));
            mvcHelper.refresh();
        });
        // Each banner slide is an ImageView loaded from the entity's path, with ic_load_image as
        // the placeholder.
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, HomeBannerEntity>) (banner, itemView, model, position) -> GlideHelper.loadImage(itemView, model.getPath(), R.drawable.ic_load_image, 10));
        getgroupOrders();
        getBanner();
        getGirdData();
        getItemTag();
        initHshData();
        if (App.getApplication().getLocation() != null) {
            location.setText(App.getApplication().getLocation().getCity());
        }
        // Blank tags mark the sale and distance toggles as off. onClick compares getTag() with
        // "cheack", so the tags must be non-null before the first tap.
        saleText.setTag("");
        distanceText.setTag("");
    }

    /**
     * Creates the adapter and data source, hands both to the swipe-refresh helper and triggers the
     * first page load. Tapping a row opens CommodityListActivity with that row's id under ID.
     */
    private void initHshData() {
        hshAdapter = new HshAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefresh);
        hshDataSource = new HshDataSource();
        mvcHelper.setDataSource(hshDataSource);
        mvcHelper.setAdapter(hshAdapter);
        mvcHelper.refresh();
        recyclerView.setAdapter(hshAdapter);
        hshAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("ID", hshAdapter.getData().get(i).getId());
            showActivity(CommodityListActivity.class, bundle);
        });
    }

    /**
     * Loads the configs and appends their ar_onsale list to the tag chips. The log line reports
     * that list's size, with null counted as 0.
     */
    private void getItemTag() {
        ApiFactory.getApiService().configs(User.get().getLoginDto().getAccess_token()).compose(SchedulersCompat.<ApiResponse<ConfigsEntity>>applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<ConfigsEntity>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<ConfigsEntity> apiResponse) {
                Log.e("TAG", "============getItemTag===============" + (apiResponse.getData().getAr_onsale() == null ? 0 : apiResponse.getData().getAr_onsale().size()));
                hshTitlteTagAdapter.addData(apiResponse.getData().getAr_onsale());
            }
        });
    }

    /**
     * Requests the application list filtered to category_id 1 and replaces the whole category grid
     * with the result.
     */
    private void getGirdData() {
        Map<String, String> map = new HashMap<>();
        map.put("filter[category_id]", "1");
        map.put("soert", "id");
        ApiFactory.getApiService().application(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.<ApiResponse<List<HshGoodsEntity>>>applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<List<HshGoodsEntity>>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<List<HshGoodsEntity>> apiResponse) {
                hshTitleAdapter.setNewData(apiResponse.getData());
            }
        });
    }

    /**
     * Loads the sliders for position_code home_banner into the banner and passes null instead of
     * tip texts.
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("position_code", "home_banner");
        ApiFactory.getApiService().sliders(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.<ApiResponse<BannerResponse>>applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<BannerResponse>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<BannerResponse> apiResponse) {
                bannerGuideContent.setData(apiResponse.getData().getHome_banner(), null);
            }
        });
    }

    /**
     * Requests one group order (per_page 1) with user, shop and distance included. Coordinates
     * come first from the cached location and are then overwritten by the picked address if one
     * exists, so the address wins. With neither, no lat or lng is sent.
     */
    private void getgroupOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("include", "user,shop");
        map.put("extra_include", "distance");
        map.put("per_page", "1");
        if (App.getApplication().getLocation() != null) {
            map.put("lat", String.valueOf(App.getApplication().getLocation().getLatitude()));
            map.put("lng", String.valueOf(App.getApplication().getLocation().getLongitude()));
        }
        if (addressEntity != null) {
            map.put("lat", String.valueOf(addressEntity.getLat()));
            map.put("lng", String.valueOf(addressEntity.getLng()));
        }
        ApiFactory.getApiService().groupOrders(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.<ApiResponse<List<GroupOrderResponse>>>applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<List<GroupOrderResponse>>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<List<GroupOrderResponse>> apiResponse) {
                Log.e("TAG", (apiResponse.getData() != null) + "==========apiResponse==========" + (apiResponse.getData() != null && apiResponse.getData().isEmpty()));
                // Only the first order is shown: the creator's avatar and name in the invite line,
                // plus the shop name. With null or empty data, both the teaser and its list link
                // are hidden.
                if (apiResponse.getData() != null && !apiResponse.getData().isEmpty()) {
                    hotSpellBannerLayout.setVisibility(View.VISIBLE);
                    hotSpellList.setVisibility(View.VISIBLE);
                    GlideHelper.loadImages(ivStoreImage, apiResponse.getData().get(0).getUser().getData().getAvatar(), R.mipmap.icon_ivavatar);
                    titleName.setText(apiResponse.getData().get(0).getUser().getData().getName() + "邀请一起拼单拿大额优惠券");
                    storeName.setText(apiResponse.getData().get(0).getShop().getShop_name());
                } else {
                    hotSpellBannerLayout.setVisibility(View.GONE);
                    hotSpellList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.location) {
            // Request code 2001 is matched in onActivityResult to receive the picked address.
            showActivityForResult(AddressListActivity.class, 2001);
        } else if (id == R.id.scanLaout) {
            showActivity(MyOrderActivity.class);
        } else if (id == R.id.searchLayout) {
            showActivity(SearchFoodActivity.class);
        } else if (id == R.id.sortText) {
            showSortView(sortText);
        } else if (id == R.id.saleText) {
            sortText.setText("综合排序");
            distanceText.setTextColor(Color.parseColor("#626262"));
            distanceText.setTag("");
            if (saleText.getTag().equals("cheack")) {
                saleText.setTag("");
                saleText.setTextColor(Color.parseColor("#626262"));
                hshDataSource.setSort("");
            } else {
                saleText.setTextColor(Color.parseColor("#313131"));
                saleText.setTag("cheack");
                hshDataSource.setSort("-sales_count");
            }
            mvcHelper.refresh();
        } else if (id == R.id.distanceText) {
            sortText.setText("综合排序");
            saleText.setTextColor(Color.parseColor("#626262"));
            saleText.setTag("");
            if (distanceText.getTag().equals("cheack")) {
                distanceText.setTextColor(Color.parseColor("#626262"));
                distanceText.setTag("");
                hshDataSource.setSort("");
            } else {
                distanceText.setTextColor(Color.parseColor("#313131"));
                distanceText.setTag("cheack");
                hshDataSource.setSort("distance");
            }
            mvcHelper.refresh();
        } else if (id == R.id.screenText) {
            // Feature options are fetched only while the cache is null; later taps reuse
            // userOrderEntityList and open the popup directly.
            if (userOrderEntityList == null) {
                getUserTag(screenText);
            } else {
                showPartShadow(screenText);
            }
        } else if (id == R.id.addLayout) {
            showActivity(ShopCarActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && data != null) {
            addressEntity = (AddressEntity) data.getExtras().getSerializable("ENTITY");
            location.setText(addressEntity.getDetail());
            hshDataSource.setAddressEntity(addressEntity);
            App.getApplication().setAddressEntity(addressEntity);
            mvcHelper.refresh();
            getgroupOrders();
        }
    }

    /**
     * Before opening, syncs each feature's selected flag with the data source. With no saved
     * feature all flags are cleared; otherwise an entry is selected when the saved feature
     * contains its id. On confirm, a non-null tagUri sets the feature and the range as
     * "left:::right" (for example, 0 and 120 give "0:::120"), and then the list reloads.
     */
    private void showPartShadow(View v) {
        if ((hshDataSource.getFeature() == null || hshDataSource.getFeature().isEmpty())) {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                userOrderEntityList.get(i).setSelecter(false);
            }
        } else {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                if (hshDataSource.getFeature().contains(userOrderEntityList.get(i).getId())) {
                    userOrderEntityList.get(i).setSelecter(true);
                } else {
                    userOrderEntityList.get(i).setSelecter(false);
                }
            }
        }
        new XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(true)
                .asCustom(new CustomPartShadowPopupView(getContext(), left, right, userOrderEntityList).setOnPartShadowListener((left, right, tagUri) -> {
                    if (tagUri != null) {
                        hshDataSource.setFeature(tagUri);
                    }
                    if (tagUri != null) {
                        hshDataSource.setPer_consumption(left + ":::" + right);
                    }
                    mvcHelper.refresh();
                    // The range is stored even when tagUri is null, so the next popup opens with
                    // these bounds.
                    this.left = left;
                    this.right = right;
                }))
                .show();
    }

    /**
     * Null until getUserTag gets a non-null result. onClick uses this null check to decide whether
     * to fetch the options first.
     */
    private List<UserOrderEntity> userOrderEntityList;

    /**
     * Fetches feature-type options behind a loading indicator, caches them and opens the popup
     * anchored at v. A null result leaves the cache null, so the next tap fetches again.
     */
    private void getUserTag(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "feature");
        ApiFactory.getApiService().userOrders(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.<ApiResponse<List<UserOrderEntity>>>applyIoSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse<List<UserOrderEntity>>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<List<UserOrderEntity>> apiResponse) {
                userOrderEntityList = apiResponse.getData();
                if (userOrderEntityList != null) {
                    showPartShadow(v);
                }
            }
        });
    }

    /**
     * Opens the sort popup seeded with the current label. A pick sets the label, turns off both
     * toggles, maps each known label to a sort key such as delivery_time or -comment_good_count,
     * and reloads. A label not in the switch keeps the previous sort.
     */
    private void showSortView(View v) {
        new XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(true)
                .asCustom(new SortPopupView(getContext(), sortText.getText().toString().trim()).setOnPartShadowListener((name) -> {
                    sortText.setText(name);
                    distanceText.setTextColor(Color.parseColor("#626262"));
                    saleText.setTextColor(Color.parseColor("#626262"));
                    saleText.setTag("");
                    distanceText.setTag("");
                    switch (name) {
                        case "速度最快":
                            hshDataSource.setSort("delivery_time");
                            break;
                        case "综合排序":
                            hshDataSource.setSort("");
                            break;
                        case "人均高到低":
                            hshDataSource.setSort("-per_consumption");
                            break;
                        case "评分最高":
                            hshDataSource.setSort("-comment_good_count");
                            break;
                        case "人均低到高":
                            hshDataSource.setSort("per_consumption");
                            break;
                        case "起送价最低":
                            hshDataSource.setSort("+send_price");
                            break;
                    }
                    mvcHelper.refresh();
                }))
                .show();
    }

}
