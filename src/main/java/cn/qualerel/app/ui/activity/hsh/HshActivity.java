/*
 * Shows a pull-to-refresh list of stores that the user can narrow and reorder, and records the
 * device location for the app. Every filter or sort control writes a query field on the shared
 * HshDataSource (onsale tags, sort key, feature ids, price range) and then calls
 * mvcHelper.refresh(), which reloads the list through that data source into HshAdapter. The tag
 * strip is filled from the configs request, and the feature popup's list is fetched the first time
 * it is opened. Any location fix, whether from LocationUtils at startup or on refresh, or from the
 * AMap callback, is stored with App.setLocation.
 */
package cn.qualerel.app.ui.activity.hsh;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.ConfigsEntity;
import cn.qualerel.app.api.entity.HomeBannerEntity;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.manager.LocationManager;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.LocationUtils;
import cn.qualerel.app.ui.activity.hsh.adapter.HshAdapter;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTitlteTagAdapter;
import cn.qualerel.app.ui.activity.hsh.datasoures.HshDataSource;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.SearchFoodActivity;
import cn.qualerel.app.ui.activity.shop.ShopCarActivity;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.PermissionsUtils;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationSource so AMap can hand over a map listener through activate and deactivate,
 * and AMapLocationListener so fixes started by startLocation arrive in onLocationChanged.
 */
public class HshActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener {

    /**
     * Bound in onCreate. Its text is the current sort label, which other sort controls reset to
     * the default label.
     */
    TextView sortText;

    /**
     * Toggle for sorting by sales; its tag holds "cheack" while the toggle is active.
     */
    TextView saleText;
    ImageView empty_view_banner;
    ImageView backImage;
    FrameLayout searchLayout;
    FrameLayout addLayout;
    TextView carMessage;
    RecyclerView titleRecyclerView;
    RecyclerView recyclerView;
    /**
     * Toggle for sorting by distance; it uses the same "cheack" tag convention as saleText.
     */
    TextView distanceText;
    //筛选
    TextView screenText;
    BGABanner bannerGuideContent;
    SwipeRefreshLayout swipeRefresh;

    private HshAdapter hshAdapter;
    /**
     * Stays null until getUserTag gets a non-null list, so the first click on screenText fetches
     * it and later clicks reuse the cached list.
     */
    private List<UserOrderEntity> userOrderEntityList;
    private HshTitlteTagAdapter hshTitlteTagAdapter;
    private MVCSwipeRefreshHelper mvcHelper;
    private HshDataSource hshDataSource;
    private LocationManager locationManager;
    /**
     * Price bounds handed to the feature popup, replaced by the last low and high the user
     * confirmed so the popup reopens with them.
     */
    private  int left = 0;
    private int right = 120;
    /**
     * Last location read from LocationUtils, or null when none was available.
     */
    Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below can find its views.
        setContentView(R.layout.activity_hsh);
        sortText = findViewById(R.id.sortText);
        saleText = findViewById(R.id.saleText);
        empty_view_banner = findViewById(R.id.empty_view_banner);
        distanceText = findViewById(R.id.distanceText);
        screenText = findViewById(R.id.screenText);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        String[] strings;

        strings= new String[]
                {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                }  ;
        // The outcome arrives through onRequestPermissionsResult, which forwards it to
        // permissionsResult.
        PermissionsUtils.getInstance().chekPermissions(this, strings , permissionsResult);
        backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(this);
        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(this);
        addLayout = findViewById(R.id.addLayout);
        addLayout.setOnClickListener(this);
        carMessage = findViewById(R.id.carMessage);
        bannerGuideContent = findViewById(R.id.banner_guide_content);
        // Each banner slide is drawn by GlideHelper with the local img_dcbanner resource, not with
        // data from the HomeBannerEntity model.
        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerEntity model, int position) {
                GlideHelper.loadImage(itemView,"", R.mipmap.img_dcbanner, 10);
            }
        });
        findViewById(R.id.location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sortText.setOnClickListener(this);
        saleText.setOnClickListener(this);
        distanceText.setOnClickListener(this);
        screenText.setOnClickListener(this);
        titleRecyclerView = findViewById(R.id.titleRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The tag strip scrolls sideways; its items come from getItemTag.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        hshTitlteTagAdapter = new HshTitlteTagAdapter();
        titleRecyclerView.setAdapter(hshTitlteTagAdapter);
        hshTitlteTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the tapped tag's checked flag and redraws only that row, then rebuilds the
            // filter from every checked tag.
            hshTitlteTagAdapter.getData().get(position).setCheack(!hshTitlteTagAdapter.getData().get(position).isCheack());
            hshTitlteTagAdapter.notifyItemChanged(position);
            // 拼接所有选中标签的 id，以逗号分隔
            StringBuffer stringBuilder= new StringBuffer();
            // The ids of checked tags are joined in list order, for example ids 3 and 7 give
            // "3,7"; with nothing checked an empty string is passed on.
            for (int i = 0; i < hshTitlteTagAdapter.getData().size(); i++) {
                if (hshTitlteTagAdapter.getData().get(i).isCheack()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(hshTitlteTagAdapter.getData().get(i).getId());
                    } else {
                        stringBuilder.append("," + hshTitlteTagAdapter.getData().get(i).getId());
                    }
                }
            }
           // hshDataSource and mvcHelper are created by initHshData further down in onCreate,
           // which finishes before any tap can reach this listener.
           hshDataSource.setOnsale(String.valueOf(stringBuilder));
            mvcHelper.refresh();
        });
        // initHshData must run before the tag click listener or onClick can use hshDataSource and
        // mvcHelper.
        getBanner();
        initHshData();

        getItemTag();


    }

    private void initHshData() {
        hshAdapter = new HshAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The helper ties the SwipeRefreshLayout to the data source and adapter, so refresh() both
        // loads data and drives the spinner.
        mvcHelper = new MVCSwipeRefreshHelper<StoreInfoEntity>(swipeRefresh);
        hshDataSource = new HshDataSource();
        mvcHelper.setDataSource(hshDataSource);
        mvcHelper.setAdapter(hshAdapter);
        // Starts the first page load as soon as the data source and adapter are attached.
        mvcHelper.refresh();
        recyclerView.setAdapter(hshAdapter);
        hshAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked store's id is passed under the "ID" key to the commodity list screen.
            bundle.putString("ID",hshAdapter.getData().get(position).getId());
            showActivity(CommodityListActivity.class,bundle);

        });
        // On every pull-to-refresh, the device location is read again so App holds a recent
        // position.
        mvcHelper.setOnRefreshListener(new MVCSwipeRefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("TAG","====权限申请成功=====startLocation========onRefresh=======");
                // showLocation may return null, and then the location stored in App is left
                // unchanged.
                location = LocationUtils.getInstance(HshActivity.this).showLocation();
                if (location != null) {
                    Log.e("TAG",location.getLongitude()+"====getLongitude=====setOnRefreshListener========location===getLatitude===="+location.getLatitude());
                    // Wraps the Android Location in an AMapLocation so App stores the same type
                    // that the AMap callback stores.
                    AMapLocation aMapLocation = new AMapLocation(location);
                    App.getApplication().setLocation(aMapLocation);
                    // Once a fix has been obtained, location updates from LocationUtils are no
                    // longer needed.
                    LocationUtils.getInstance(HshActivity.this).removeLocationUpdatesListener();
                }
            }
        });

        Log.e("TAG","=========startLocation===============");
        // Same location read as in the refresh listener, done once at startup.
        location = LocationUtils.getInstance(this).showLocation();
        if (location != null) {
            Log.e("TAG",location.getLongitude()+"====getLongitude=====startLocation========location===getLatitude===="+location.getLatitude());
            AMapLocation aMapLocation = new AMapLocation(location);
            App.getApplication().setLocation(aMapLocation);
            LocationUtils.getInstance(this).removeLocationUpdatesListener();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsUtils compares the results with its request and calls passPermissons or
        // forbitPermissons on the callback given in onCreate.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {

        }

        @Override
        public void forbitPermissons() {

        }

    };

    /**
     * Created by startLocation. Its fixes go to onLocationChanged because this activity is set as
     * the listener.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged uses it only for the first
     * successful fix.
     */
    private OnLocationChangedListener mListener = null;

    /**
     * Sets up continuous high-accuracy fixes every 2000 ms with address lookup and mock locations
     * refused, then starts the client. Each result is delivered to onLocationChanged.
     */
    private void startLocation() throws  Exception {
        Log.e("TAG","==========startLocation============");
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View view) {
        // Picks the action by the id of the clicked view; ids not listed here are ignored.
        if (view.getId() == R.id.backImage) {
            finish();
        } else if (view.getId() == R.id.searchLayout) {
            showActivity(SearchFoodActivity.class);
        } else if (view.getId() == R.id.sortText) {
            showSortView(sortText);
        } else if (view.getId() == R.id.saleText) {
            // Sales and distance sorting are mutually exclusive with each other and with the popup
            // sort, so this branch resets the sort label and clears the distance toggle first.
            sortText.setText("综合排序");
            distanceText.setTextColor(Color.parseColor("#626262"));
            distanceText.setTag("");
            Log.e("TAG","============销量============saleText.getTag()======="+ (saleText.getTag() == null));
            // A tap while active turns the toggle off and sends an empty sort; otherwise the
            // toggle turns on with "-sales_count". For example, the first tap sorts by sales and a
            // second tap removes it.
            if (saleText.getTag() != null && saleText.getTag().equals("cheack")) {
                saleText.setTag("");
                saleText.setTextColor(Color.parseColor("#626262"));
                hshDataSource.setSort("");
            } else {
                saleText.setTextColor(Color.parseColor("#313131"));
                saleText.setTag("cheack");
                hshDataSource.setSort("-sales_count");
            }
            mvcHelper.refresh();
        } else if (view.getId() == R.id.distanceText) {
            // Mirror of the sales branch: the sales toggle is cleared, and the distance toggle
            // switches between "distance" and an empty sort.
            sortText.setText("综合排序");
            saleText.setTextColor(Color.parseColor("#626262"));
            saleText.setTag("");
            if (distanceText.getTag() != null && distanceText.getTag().equals("cheack")) {
                distanceText.setTextColor(Color.parseColor("#626262"));
                distanceText.setTag("");
                hshDataSource.setSort("");
            } else {
                distanceText.setTextColor(Color.parseColor("#313131"));
                distanceText.setTag("cheack");
                hshDataSource.setSort("distance");
            }
            mvcHelper.refresh();
        } else if (view.getId() == R.id.screenText) {
            // The feature popup needs userOrderEntityList; if it has not been loaded, getUserTag
            // fetches it and opens the popup when the data arrives.
            if (userOrderEntityList == null) {
                getUserTag(screenText);
            } else {
                showPartShadow(screenText);
            }
        } else if (view.getId() == R.id.addLayout) {
            showActivity(ShopCarActivity.class);
        }


    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // AMap reports success with error code 0; any other code is only logged.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                App.getApplication().setLocation(amapLocation);
                // Only the first successful fix is passed to the map listener and has its address
                // logged, after which isFirstLoc stays false.
                if (isFirstLoc) {
                    //移动到定位点
                    mListener.onLocationChanged(amapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    isFirstLoc = false;
                    Log.e("AmapError", buffer.toString());
                }
                Log.e("AmapError", "定位成功回调信息" + new StringBuffer().append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum()).toString());
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * Read and cleared by onLocationChanged so the map listener is notified only once.
     */
    private boolean isFirstLoc = true;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this when its location layer needs a source; the listener it passes receives
        // the first fix.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }


    private void showSortView(View v) {
        // The current sort label is passed to SortPopupView, and the popup opens anchored under
        // the given view.
        new XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(true)
                .asCustom(new SortPopupView(getContext(), sortText.getText().toString().trim())
                        .setOnPartShadowListener(new SortPopupView.OnPartShadowListener() {
                            @Override
                            public void onCheackPosition(String text) {
                                // Choosing a popup sort turns off both the sales and distance
                                // toggles, because only one sort key is sent at a time.
                                sortText.setText( text);
                                distanceText.setTextColor(Color.parseColor("#626262"));
                                saleText.setTextColor(Color.parseColor("#626262"));
                                saleText.setTag( "");
                                distanceText.setTag( "");
                                // Maps the chosen label to the sort key. A leading "-" is used for
                                // the high-to-low cases, for example "人均高到低" gives
                                // "-per_consumption" and "人均低到高" gives "per_consumption". An
                                // unknown label keeps the previous key but still refreshes.
                                switch (text) {
                                    case "综合排序":
                                        hshDataSource.setSort("");
                                        break;
                                    case "速度最快":
                                        hshDataSource.setSort("delivery_time");
                                        break;
                                    case "评分最高":
                                        hshDataSource.setSort("-comment_good_count");
                                        break;
                                    case "起送价最低":
                                        hshDataSource.setSort("+send_price");
                                        break;
                                    case "人均高到低":
                                        hshDataSource.setSort("-per_consumption");
                                        break;
                                    case "人均低到高":
                                        hshDataSource.setSort("per_consumption");
                                        break;
                                    default:
                                        break;
                                }
                                mvcHelper.refresh();
                            }
                        }))
                .show();
    }

    private void getUserTag(View view) {
        // The request asks only for entries of type "feature"; the login access token is sent with
        // it.
        Map<String, String> map = new HashMap<>();
        map.put("type", "feature");
        ApiFactory.getApiService().userOrders(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.<ApiResponse<List<UserOrderEntity>>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<UserOrderEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<UserOrderEntity>> response) {
                        // When the data is null the list stays null, so the next tap on screenText
                        // will request it again.
                        userOrderEntityList = response.getData();
                        if (userOrderEntityList != null) {
                            showPartShadow(view);
                        }
                    }
                });
    }

    private void showPartShadow(View view) {
        // Before the popup opens, each entity is marked selected when its id appears in the stored
        // feature string, found with String.contains. With no stored features every entity is
        // unmarked.
        if (hshDataSource.getFeature() != null && !hshDataSource.getFeature().isEmpty()) {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                if (hshDataSource.getFeature().contains(userOrderEntityList.get(i).getId())) {
                    userOrderEntityList.get(i).setSelecter(true);
                } else {
                    userOrderEntityList.get(i).setSelecter(false);
                }
            }
        } else {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                userOrderEntityList.get(i).setSelecter(false);
            }
        }
        // asCustom returns the base popup type, so a cast is needed to keep the
        // CustomPartShadowPopupView reference that is shown below.
        CustomPartShadowPopupView customPartShadowPopupView = ((CustomPartShadowPopupView) new XPopup.Builder(getContext())
                .atView(view)
                .autoOpenSoftInput(true)
                .asCustom(new CustomPartShadowPopupView(getContext(), left, right, userOrderEntityList)
                        .setOnPartShadowListener(new CustomPartShadowPopupView.OnPartShadowListener() {
                            @Override
                            public void onCheackPosition(int low, int high, String features) {
                                // Feature ids and price range are stored only when features is
                                // non-null. For example, low 10 and high 50 give "10:::50". The
                                // list is refreshed and left/right are updated in either case.
                                if (features != null) {
                                    hshDataSource.setFeature(features);
                                }
                                if (features != null) {
                                    hshDataSource.setPer_consumption(String.valueOf(low)+":::"+high);
                                }
                                mvcHelper.refresh();
                                left = low;
                                right =high;

                            }
                        })));
        customPartShadowPopupView.show();
    }

    private void getBanner() {

    }

    private void getItemTag() {
        // Fetches app configs; the ar_onsale entries become the tags in the horizontal strip.
        ApiFactory.getApiService().configs(User.get().getLoginDto().getAccess_token())
                .compose(SchedulersCompat.<ApiResponse<ConfigsEntity>>applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<ConfigsEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ConfigsEntity> response) {
                        // Logs how many tags arrived, counting a null list as 0.
                        Log.e("TAG", "============getItemTag===============" + (response.getData().getAr_onsale() == null ? 0 : response.getData().getAr_onsale().size()));
                        // addData appends to any tags already in the adapter, so each call adds to
                        // the strip and does not replace it.
                        hshTitlteTagAdapter.addData(response.getData().getAr_onsale());
                    }
                });
    }
}
