/*
 * Shows a filterable, sortable list of stores for one industry category, with the category and
 * mode passed in as intent extras. onCreate reads those extras into a shared query map, and
 * initData hands that same map to the data source that MVCSwipeRefreshHelper pages through. The
 * header view, industry tabs, search box, sort popups and tag chips each change one field of the
 * data source and then call mvcHelper.refresh() to reload from the first page. Category tabs,
 * promotion tags and feature filters come from three separate API calls. The current device
 * location is stored on the application object before each load.
 */
package cn.qualerel.app.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.qualerel.app.api.entity.TakeOutTitleEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTabAdapter;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTitlteTagAdapter;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.ShopCarActivity;
import cn.qualerel.app.ui.activity.shop.adapter.TakeOutOrderAdapter;
import cn.qualerel.app.ui.activity.shop.datasoures.TakeOutOrderDataSource;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;

import com.amap.api.location.AMapLocation;
import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.PermissionsUtils;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutOrderActivity extends BaseActivity {

    ImageView backImage;
    TextView title;
    EditText search;
    LinearLayout titleLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    FrameLayout addLayout;
    /**
     * Id of the selected industry tab; an empty string means the "all" entry that getTitleTag puts
     * first.
     */
    private String industryId = "";
    RecyclerView tab_recyclerview;
    /**
     * Query parameters shared with takeOutOrderDataSource; onCreate fills it before initData, and
     * tab clicks change it in place and pass it back via setMap.
     */
    Map<String, String> map;
    private BGABanner bannerGuideContent;
    private String mTitle;
    private String maillType;
    private TakeOutOrderAdapter takeOutOrderAdapter;
    private int selectPosition = 0;
    private HshTabAdapter mHshTabAdapter;
    private TakeOutOrderDataSource takeOutOrderDataSource;
    private TextView sortText, screenText, saleText, distanceText;
    private MVCSwipeRefreshHelper mvcHelper;
    private HshTitlteTagAdapter hshTitlteTagAdapter;
    /**
     * Feature filter options, null until getUserTag gets a non-null list; the screen button uses
     * null to decide whether to fetch first.
     */
    private List<UserOrderEntity> userOrderEntityList;
    /**
     * Last range chosen in CustomPartShadowPopupView; each popup opens with it, and its callback
     * writes the new range back. The first range is 0 to 120.
     */
    private int left = 0;
    private int right = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_order);
        // The location permissions are requested here because initData reads the location through
        // LocationUtils later in this method.
        String[] Permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtils.getInstance().chekPermissions(this, Permission, permissionsResult);
        backImage = findViewById(R.id.backImage);
        title = findViewById(R.id.title);
        search = findViewById(R.id.search);
        search.clearFocus();
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        addLayout = findViewById(R.id.addLayout);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(ShopCarActivity.class);
            }
        });
        tab_recyclerview = findViewById(R.id.tab_recyclerview);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_recyclerview.setLayoutManager(manager2);
        mHshTabAdapter = new HshTabAdapter();
        tab_recyclerview.setAdapter(mHshTabAdapter);
        // initView only attaches search listeners; they use takeOutOrderDataSource and mvcHelper,
        // which initData creates further down, so they just must not fire before then.
        initView();
        industryId = getIntent().getExtras().getString("INDUSTRYID");
        mTitle = getIntent().getExtras().getString("TITLE");
        maillType = getIntent().getExtras().getString("MAILLTYPE");
        map = new HashMap<>();
        // Any mode containing "take_out" filters by "industry"; every other mode uses
        // "industry_o2o". The map must be complete before initData, which builds the data source
        // from it.
        if (maillType.contains("take_out")) {
            map.put("industry", industryId);
        } else {
            map.put("industry_o2o", industryId);
        }
        map.put("filter[type]", "take_out");
        initData();
        getTitleTag();
        title.setText(mTitle);
        // Each listed title gets its own header background; any other title keeps the layout's
        // default.
        switch (mTitle) {
            case "美食":
                titleLayout.setBackgroundResource(R.mipmap.icon_ms);
                break;
            case "外卖":
                titleLayout.setBackgroundResource(R.mipmap.icon_wm);
                break;
            case "水果":
                titleLayout.setBackgroundResource(R.mipmap.icon_sg);
                break;
            case "蔬菜生鲜":
                titleLayout.setBackgroundResource(R.mipmap.icon_scsx);
                break;
            case "甜品饮品":
                titleLayout.setBackgroundResource(R.mipmap.icon_tpyp);
                break;
            case "便利超市":
                titleLayout.setBackgroundResource(R.mipmap.icon_blcs
                );
                break;
        }
        getItemTag();
        mHshTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a tab rewrites the same industry key chosen in onCreate, so the map
                // keeps one industry entry. Tapping the first "all" tab sends an empty id.
                industryId = mHshTabAdapter.getData().get(position).getId();
                mHshTabAdapter.setSelectId(industryId);
                mHshTabAdapter.notifyDataSetChanged();
                Log.e("TAG", "========onTabSelected========id=====" + industryId);
                if (maillType.contains("take_out")) {
                    map.put("industry", industryId);
                } else {
                    map.put("industry_o2o", industryId);
                }
                map.put("filter[type]", "take_out");
                // The changed map is handed back to the data source, and refresh reloads from the
                // first page with the new industry.
                takeOutOrderDataSource.setMap(map);
                mvcHelper.refresh();
            }
        });
        backImage.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Builds the list header (banner, sort bar, tag strip) and wires it to the data source.
     * Creates mvcHelper, sets the current location, then starts the first load.
     */
    protected void initData() {
        // The header is inflated with no parent because addHeaderView below attaches it, so it
        // scrolls with the store list.
        View view = LayoutInflater.from(this).inflate(R.layout.banner_item_layout, null);
        bannerGuideContent = (BGABanner) view.findViewById(R.id.banner_guide_content);
        sortText = view.findViewById(R.id.sortText);
        screenText = view.findViewById(R.id.screenText);
        saleText = view.findViewById(R.id.saleText);
        distanceText = view.findViewById(R.id.distanceText);
        ViewUtils.setOnClickListener(sortText, view1 -> {
            showSortView(sortText);
        });
        ViewUtils.setOnClickListener(screenText, view1 -> {
            // The feature options are fetched only once; after a successful fetch, later taps open
            // the popup straight from the cached list.
            if (userOrderEntityList == null) {
                getUserTag(screenText);
            } else {
                showPartShadow(screenText);
            }
        });
        ViewUtils.setOnClickListener(saleText, view1 -> {
            // Sales and distance sorting exclude each other. Choosing one resets the sort label
            // and clears the other's tag and color, since a single sort field is sent.
            sortText.setText("综合排序");
            distanceText.setTextColor(Color.parseColor("#626262"));
            distanceText.setTag("");
            Log.e("TAG", "============销量============saleText.getTag()=======" + (saleText.getTag() == null));
            // The tag "cheack" marks the active toggle. Example: the first tap sets sort
            // "-sales_count"; a second tap clears the tag and sends an empty sort.
            if (saleText.getTag() != null && (saleText.getTag().equals("cheack"))) {
                saleText.setTag("");
                saleText.setTextColor(Color.parseColor("#626262"));
                takeOutOrderDataSource.setSort("");
            } else {
                saleText.setTextColor(Color.parseColor("#313131"));
                saleText.setTag("cheack");
                takeOutOrderDataSource.setSort("-sales_count");
            }
            mvcHelper.refresh();
        });
        ViewUtils.setOnClickListener(distanceText, view1 -> {
            sortText.setText("综合排序");
            saleText.setTextColor(Color.parseColor("#626262"));
            saleText.setTag("");
            // Same toggle as the sales button, but the active state sends sort "distance".
            if (distanceText.getTag() != null && (distanceText.getTag().equals("cheack"))) {
                distanceText.setTextColor(Color.parseColor("#626262"));
                distanceText.setTag("");
                takeOutOrderDataSource.setSort("");
            } else {
                distanceText.setTextColor(Color.parseColor("#313131"));
                distanceText.setTag("cheack");
                takeOutOrderDataSource.setSort("distance");
            }
            mvcHelper.refresh();
        });
        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerEntity model, int position) {
                GlideHelper.loadImage(itemView, model.getPath(), R.drawable.ic_load_image, 10);
            }
        });
        RecyclerView titleRecyclerView = view.findViewById(R.id.titleRecyclerView);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(manager2);
        hshTitlteTagAdapter = new HshTitlteTagAdapter();
        titleRecyclerView.setAdapter(hshTitlteTagAdapter);
        hshTitlteTagAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping a tag flips only its own checked flag, so any number of tags can be active
            // at once.
            hshTitlteTagAdapter.getData().get(position).setCheack(!hshTitlteTagAdapter.getData().get(position).isCheack());
            hshTitlteTagAdapter.notifyItemChanged(position);
            StringBuffer buffer = new StringBuffer();
            // Joins the ids of all checked tags with commas, with no leading comma. Example: tags
            // with ids 3 and 7 checked give "3,7"; none checked give an empty string.
            for (int i = 0; i < hshTitlteTagAdapter.getData().size(); i++) {
                if (hshTitlteTagAdapter.getData().get(i).isCheack()) {
                    if (buffer.length() == 0) {
                        buffer.append(hshTitlteTagAdapter.getData().get(i).getId());
                    } else {
                        buffer.append("," + hshTitlteTagAdapter.getData().get(i).getId());
                    }
                }
            }
            takeOutOrderDataSource.setOnsale(String.valueOf(buffer));
            mvcHelper.refresh();
        });
        // The adapter must exist with its header before mvcHelper.setAdapter, so the helper fills
        // the same adapter the RecyclerView shows.
        takeOutOrderAdapter = new TakeOutOrderAdapter(this);
        takeOutOrderAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper<List<StoreInfoEntity>>(swipeRefresh);
        // The data source gets the map built in onCreate. Later industry changes go through
        // setMap, and the other filters go through their own setters.
        takeOutOrderDataSource = new TakeOutOrderDataSource(map);
        mvcHelper.setDataSource(takeOutOrderDataSource);
        mvcHelper.setAdapter(takeOutOrderAdapter);
        recyclerView.setAdapter(takeOutOrderAdapter);
        // Opens the commodity list for the tapped store. The listener's position is used directly
        // as the index into getData().
        takeOutOrderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("ID", takeOutOrderAdapter.getData().get(position).getId());
            showActivity(CommodityListActivity.class, bundle);
        });
        getBanner();
        // On each pull to refresh, the cached location is read again and stored on the
        // application. The update listener is removed once a fix is obtained.
        mvcHelper.setOnRefreshListener(new MVCSwipeRefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("TAG", "====权限申请成功=====startLocation========onRefresh=======");
                location = LocationUtils.getInstance(TakeOutOrderActivity.this).showLocation();
                if (location != null) {
                    Log.e("TAG", location.getLongitude() + "====getLongitude=====setOnRefreshListener========location===getLatitude====" + location.getLatitude());
                    AMapLocation currentLocation = new AMapLocation(location);
                    App.getApplication().setLocation(currentLocation);
                    LocationUtils.getInstance(TakeOutOrderActivity.this).removeLocationUpdatesListener();
                }
            }
        });
        Log.e("TAG", "=========startLocation===============");
        // Reads the location once before the first page. If showLocation returns null, the
        // application's stored location is left unchanged.
        location = LocationUtils.getInstance(this).showLocation();
        if (location != null) {
            Log.e("TAG", location.getLongitude() + "====getLongitude=====startLocation========location===getLatitude====" + location.getLatitude());
            AMapLocation currentLocation = new AMapLocation(location);
            App.getApplication().setLocation(currentLocation);
            LocationUtils.getInstance(TakeOutOrderActivity.this).removeLocationUpdatesListener();
        }
        // The first page is loaded once the location is known, so it carries lat/lng.
        mvcHelper.refresh();
    }

    private void getBanner() {

    }

    /**
     * Last Location read from LocationUtils; it is assigned in initData and its refresh listener.
     */
    Location location;

    /**
     * Forwards the permission result to PermissionsUtils, which started the request in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(TakeOutOrderActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Marks each cached feature option selected when the data source's current feature value
     * contains its id. With no feature set, all are cleared. The popup then opens pre-checked to
     * match the active filter.
     */
    private void showPartShadow(View v) {
        if (takeOutOrderDataSource.getFeature() == null || takeOutOrderDataSource.getFeature().isEmpty()) {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                userOrderEntityList.get(i).setSelecter(false);
            }
        } else {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                if (takeOutOrderDataSource.getFeature().contains(userOrderEntityList.get(i).getId())) {
                    userOrderEntityList.get(i).setSelecter(true);
                } else {
                    userOrderEntityList.get(i).setSelecter(false);
                }
            }
        }

        new XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(true)
                .asCustom(new CustomPartShadowPopupView(getContext(), left, right, userOrderEntityList).setOnPartShadowListener((left, right, event) -> {
                    // A null event from the popup leaves feature and price range unchanged, but
                    // the list still refreshes and the chosen left and right are still saved.
                    if (event != null) {
                        takeOutOrderDataSource.setFeature(event);
                    }
                    if (event != null) {
                        // The range is sent as left and right joined by ":::". Example: the
                        // initial 0 and 120 give "0:::120".
                        takeOutOrderDataSource.setPer_consumption(left + ":::" + right);
                    }
                    mvcHelper.refresh();
                    this.left = left;
                    this.right = right;
                }))
                .show();
    }

    /**
     * 筛选标签
     */
    private void getUserTag(View v) {
        // This local map shadows the query field, so the feature request uses only "type=feature".
        Map<String, String> map = new HashMap<>();
        map.put("type", "feature");
        (ApiFactory.getApiService().userOrders(User.get().getLoginDto().getAccess_token(),
                map)).compose(SchedulersCompat.<ApiResponse<List<UserOrderEntity>>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<UserOrderEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<UserOrderEntity>> listApiResponse) {
                        // When the response data is null the popup is not shown and the list stays
                        // null, so the next tap fetches again.
                        userOrderEntityList = listApiResponse.getData();
                        if (userOrderEntityList != null) {
                            showPartShadow(v);
                        }
                    }
                });
    }

    /**
     * 筛选条件
     */
    private void showSortView(View v) {
        // Opens the sort menu with the current label, so the popup can show the active option.
        new XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(true)
                .asCustom(new SortPopupView(getContext(), sortText.getText().toString().trim()).setOnPartShadowListener(consumptionName -> {
                    // The chosen label becomes the button text. A label not in the switch keeps
                    // the previous sort but still triggers a refresh.
                    sortText.setText(consumptionName);
                    switch (consumptionName) {
                        case "综合排序":
                            takeOutOrderDataSource.setSort("");
                            break;
                        case "速度最快":
                            takeOutOrderDataSource.setSort("delivery_time");
                            break;
                        case "评分最高":
                            takeOutOrderDataSource.setSort("-comment_good_count");
                            break;
                        case "起送价最低":
                            takeOutOrderDataSource.setSort("send_price");
                            break;
                        case "人均低到高":
                            takeOutOrderDataSource.setSort("per_consumption");
                            break;
                        // The two per_consumption keys differ only by a leading minus, which
                        // distinguishes the last two options.
                        case "人均高到低":
                            takeOutOrderDataSource.setSort("-per_consumption");
                            break;
                    }
                    mvcHelper.refresh();
                }))
                .show();
    }

    /**
     * 上标
     */
    private void getItemTag() {
        (ApiFactory.getApiService().configs(User.get().getLoginDto().getAccess_token()))
                .compose(SchedulersCompat.<ApiResponse<ConfigsEntity>>applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<ConfigsEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ConfigsEntity> apiResponse) {
                        hshTitlteTagAdapter.setNewData(apiResponse.getData().getAr_onsale());
                    }
                });
    }

    /**
     * Connects the search box to the data source's shop_name filter. It submits on the keyboard
     * search action and clears the filter when the box is emptied.
     */
    private void initView() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank queries are ignored on submit; clearing is handled by afterTextChanged
                    // instead.
                    if (!search.getText().toString().trim().isEmpty()) {
                        takeOutOrderDataSource.setShop_name(search.getText().toString().trim());
                        mvcHelper.refresh();
                    }
                }
                // Returning false lets the default editor action handling still run after the
                // search.
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, but only resets the filter and reloads when the trimmed
                // text is empty, such as after deleting the last character.
                if (search.getText().toString().trim().isEmpty()) {
                    takeOutOrderDataSource.setShop_name("");
                    mvcHelper.refresh();
                }
            }
        });
    }

    /**
     * 上标
     */
    private void getTitleTag() {
        Map<String, String> map = new HashMap<>();
        map.put("is_tree", "1");
        map.put("parent_id", "0");
        map.put("filter[type]", "take_out");
        (ApiFactory.getApiService().indust(User.get().getLoginDto().getAccess_token(), !maillType.contains("take_out") ? "o2o" : "take_out",
                map)).compose(SchedulersCompat.<ApiResponse<List<TakeOutTitleEntity>>>applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<List<TakeOutTitleEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<TakeOutTitleEntity>> listApiResponse) {
                        if (listApiResponse.getData() != null && listApiResponse.getData().size() > 0) {
                            // Replaces any existing tabs with an "all" entry first, then the
                            // returned categories. Selecting the empty id highlights that first
                            // entry.
                            mHshTabAdapter.getData().clear();
                            TakeOutTitleEntity allOrderEntity = new TakeOutTitleEntity();
                            allOrderEntity.setTitle("全部");
                            allOrderEntity.setId("");
                            mHshTabAdapter.addData(allOrderEntity);
                            mHshTabAdapter.addData(listApiResponse.getData());
                            mHshTabAdapter.setSelectId("");
                        } else {
                            // With a null or empty category list the tab strip is hidden, and the
                            // query keeps the industry id from the intent.
                            tab_recyclerview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("TAG", "=========indust=============" + e.getMessage());
                    }
                });
    }

    /**
     * Receives the outcome of the permission check made in onCreate. Both outcomes are handled
     * with empty bodies, so the location reads in initData do not wait on them.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {

        }

        @Override
        public void forbitPermissons() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run safely if onCreate ended before initData created the
        // helper.
        if (mvcHelper != null) {
            mvcHelper.destory();
        }
    }
}
