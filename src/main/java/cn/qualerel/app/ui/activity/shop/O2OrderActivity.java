/*
 * Shows a refreshable shop list for one industry category, in a take-out or o2o variant chosen by
 * the MAILLTYPE extra. onCreate binds the views and builds the industry query map, then initData
 * hands that map to a TakeOutOrderDataSource. An MVCSwipeRefreshHelper drives that data source to
 * fill an O2OAdapter whose header holds a banner, a sort bar, a filter bar and a horizontal tag
 * row. The search box, sort popup, filter popup and tag toggles each write one parameter into the
 * shared data source and then call mvcHelper.refresh(), so each reload combines every choice
 * applied so far. Banner images, tag row items and category tabs load through separate API
 * requests.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import cn.qualerel.app.api.entity.TakeOutTitleEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.BannerResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.hsh.adapter.HshTitlteTagAdapter;
import cn.qualerel.app.ui.activity.shop.adapter.O2OAdapter;
import cn.qualerel.app.ui.activity.shop.datasoures.TakeOutOrderDataSource;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外卖订单=O2O
 */

public class O2OrderActivity extends BaseActivity {

    /**
     * The view fields are bound by findViewById in onCreate right after setContentView, and they
     * stay null until then.
     */
    ImageView backImage;
    TextView title;
    EditText search;
    LinearLayout titleLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TabLayout tabselecter;

    /**
     * Drives loading and pull-to-refresh for the list; every applied filter change ends in its
     * refresh(), which reloads through takeOutOrderDataSource.
     */
    private MVCSwipeRefreshHelper mvcHelper;
    //O2o适配器
    private O2OAdapter o2OAdapter;
    //是否综合排序的文本
    private TextView sortText;
    //是否综合筛选的文本
    private TextView screenText;
    //分类ID
    private String industryId;
    //分类标题
    private String mTitle;
    private BGABanner bannerGuideContent;
    //筛选的标签
    private List<UserOrderEntity> userOrderEntityList;
    //价格滑动参数
    private int left = 0, right = 120;
    private HshTitlteTagAdapter hshTitlteTagAdapter;
    /**
     * Shared query state for the list: the industry map from onCreate plus shop_name, sort,
     * onsale, feature and per_consumption set by the controls. It is created in initData, so
     * handlers that use it must not fire before then.
     */
    private TakeOutOrderDataSource takeOutOrderDataSource;
    /**
     * The MAILLTYPE extra: if it contains take_out, queries use the industry key and the take_out
     * path, otherwise the industry_o2o key and the o2o path.
     */
    private String maillType;
    /**
     * Base query passed to the TakeOutOrderDataSource constructor, so it must be filled before
     * initData runs.
     */
    Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_order);
        backImage = findViewById(R.id.backImage);
        title = findViewById(R.id.title);
        search = findViewById(R.id.search);
        titleLayout = findViewById(R.id.titleLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tabselecter = findViewById(R.id.tabselecter);
        // initView only registers the search listeners. They use takeOutOrderDataSource and
        // mvcHelper only when fired, by which time initData, later in onCreate, has created both.
        initView();
        // The launching intent must carry extras with INDUSTRYID, TITLE and MAILLTYPE.
        industryId = getIntent().getExtras().getString("INDUSTRYID");
        mTitle = getIntent().getExtras().getString("TITLE");
        maillType = getIntent().getExtras().getString("MAILLTYPE");
        title.setText(mTitle);
        map = new HashMap<>();
        // Chooses the query key for the category id: a MAILLTYPE containing take_out gives
        // industry=<id>, anything else gives industry_o2o=<id>.
        if (maillType.contains("take_out")) {
            map.put("industry", industryId);
        } else {
            map.put("industry_o2o", industryId);
        }
        // The map is complete at this point; initData passes it to the data source and triggers
        // the first refresh.
        initData();
        getTitleTag();
        getItemTag();
        title.setText(mTitle);
        //标题栏背景
        switch (mTitle) {
            case "足疗按摩":
                titleLayout.setBackgroundResource(R.mipmap.icon_zlam);
                break;
            case "洗浴汗蒸":
                titleLayout.setBackgroundResource(R.mipmap.icon_xyhz);
                break;
            case "健身运动":
                titleLayout.setBackgroundResource(R.mipmap.icon_jsyd);
                break;
            case "美容美发":
                titleLayout.setBackgroundResource(R.mipmap.icon_mrmf);
                break;
        }

    }

    /**
     * 查询筛选标签
     */
    private void getUserTag(View view) {
        // This local map shadows the field, so the tag request leaves the list query untouched.
        Map<String, String> map = new HashMap<>();
        map.put("type", "feature");
        // Requests the feature tags for the filter popup while a loading indicator is shown.
        ApiFactory.getApiService().userOrders(
                User.get().getLoginDto().getAccess_token(),
                map).compose(SchedulersCompat.applyIoSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse<List<UserOrderEntity>>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<List<UserOrderEntity>> userOrder) {
                // The list is cached in the field so later taps on screenText skip this request.
                // When the data is null nothing opens, and the next tap fetches again.
                userOrderEntityList = userOrder.getData();
                if (userOrderEntityList != null) {
                    showPartShadow(view);
                }
            }
        });
    }

    /**
     * 综合排序
     */
    private void showSortView(View view) {
        // Opens the sort popup anchored to the tapped view, preselecting the label currently shown
        // in sortText.
        new XPopup.Builder(getContext())
                .atView(view)
                .autoOpenSoftInput(true)
                .asCustom(new SortPopupView(getContext(), sortText.getText().toString().trim())
                        .setOnPartShadowListener(data -> {
                            // The chosen label is displayed, then mapped to a sort key. The
                            // default label clears the key, and a leading minus pairs with the
                            // high-to-low choices: highest rating gives -comment_good_count, while
                            // lowest starting price gives send_price. A label outside the switch
                            // leaves the previous key in place.
                            sortText.setText(data);
                            switch (data) {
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
                                case "人均高到低":
                                    takeOutOrderDataSource.setSort("-per_consumption");
                                    break;
                                case "人均低到高":
                                    takeOutOrderDataSource.setSort("per_consumption");
                                    break;
                            }
                            // The list reloads after every choice, even when the key did not
                            // change.
                            mvcHelper.refresh();
                        }))
                .show();
    }

    /**
     * 频道数据
     */
    protected void initData() {
        // The header is inflated without a parent and later added to o2OAdapter, so the sort bar,
        // filter bar, banner and tag row scroll with the list.
        View view = LayoutInflater.from(this).inflate(R.layout.banner_item_layout, null);
        sortText = view.findViewById(R.id.sortText);
        screenText = view.findViewById(R.id.screenText);
        //综合排序切换
        ViewUtils.setOnClickListener(sortText, view1 -> showSortView(sortText));
        //是否筛选切换
        ViewUtils.setOnClickListener(screenText, view1 -> {
            // The first tap loads the feature tags, and the response opens the popup; later taps
            // reuse the cached list.
            if (userOrderEntityList == null) {
                getUserTag(screenText);
            } else {
                showPartShadow(screenText);
            }
        });
        //轮播图
        bannerGuideContent = view.findViewById(R.id.banner_guide_content);
        // Each banner item loads its model's path with Glide, showing ic_load_image as a
        // placeholder; the data itself arrives from getBanner.
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, HomeBannerEntity>) (banner, itemView, model, position) -> {
            GlideHelper.loadImage(itemView, model.getPath(), R.drawable.ic_load_image, 10);
        });
        //区域二标题
        RecyclerView titleRecyclerView = view.findViewById(R.id.titleRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(layoutManager);
        hshTitlteTagAdapter = new HshTitlteTagAdapter();
        titleRecyclerView.setAdapter(hshTitlteTagAdapter);

        //区域二标题点击反馈
        hshTitlteTagAdapter.setOnItemClickListener((adapter, view1, position) -> {
            hshTitlteTagAdapter.getData().get(position).setCheack(!hshTitlteTagAdapter.getData().get(position).isCheack());
            hshTitlteTagAdapter.notifyItemChanged(position);
            // Builds a comma-separated list of checked ids in adapter order. For example, ids 3, 5
            // and 7 with 3 and 7 checked give "3,7"; with none checked the string is empty and is
            // sent as an empty onsale value.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < hshTitlteTagAdapter.getData().size(); i++) {
                if (hshTitlteTagAdapter.getData().get(i).isCheack()) {
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(hshTitlteTagAdapter.getData().get(i).getId());
                    } else {
                        stringBuffer.append("," + hshTitlteTagAdapter.getData().get(i).getId());
                    }
                }
            }
            takeOutOrderDataSource.setOnsale(String.valueOf(stringBuffer));
            mvcHelper.refresh();


        });

        // Order matters here: the header is attached before the helper receives the adapter, and
        // the data source is built from the already filled map before the first refresh.
        o2OAdapter = new O2OAdapter(this);
        o2OAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper<O2OAdapter>(swipeRefresh);
        takeOutOrderDataSource = new TakeOutOrderDataSource(map);
        mvcHelper.setDataSource(takeOutOrderDataSource);
        mvcHelper.setAdapter(o2OAdapter);
        mvcHelper.refresh();
        o2OAdapter.setOnItemClickListener((adapter, view1, position) -> {


        });
        // The banner loads independently of the list; bannerGuideContent already exists, so the
        // response can set its data directly.
        getBanner();
        backImage.setOnClickListener(view1 -> finish());
    }

    /**
     * 筛选数据
     */
    private void showPartShadow(View view) {
        // Before showing, each feature tag's selecter flag is synced with the data source's
        // current feature value: set when that value contains the tag id, cleared otherwise, and
        // all cleared when no feature is set. userOrderEntityList must be non-null here, which
        // both callers check first.
        if (takeOutOrderDataSource.getFeature() != null && !takeOutOrderDataSource.getFeature().isEmpty()) {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                if (takeOutOrderDataSource.getFeature().contains(userOrderEntityList.get(i).getId())) {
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
        // The popup starts from the last applied price range held in left and right, initially 0
        // and 120.
        new XPopup.Builder(getContext())
                .atView(view)
                .autoOpenSoftInput(true)
                .asCustom(new CustomPartShadowPopupView(getContext(), left, right, userOrderEntityList)
                        .setOnPartShadowListener((left, right, tag) -> {
                            // Feature and price are written only when the popup returns a tag
                            // value. The price is sent as left:::right, so 20 and 80 become
                            // 20:::80.
                            if (tag != null) {
                                takeOutOrderDataSource.setFeature(tag);
                            }
                            if (tag != null) {
                                takeOutOrderDataSource.setPer_consumption(left + ":::" + right);
                            }
                            // The list reloads and the range is remembered even when tag is null,
                            // so the next popup reopens at these values.
                            mvcHelper.refresh();
                            O2OrderActivity.this.left = left;
                            O2OrderActivity.this.right = right;
                        }))
                .show();
    }

    /**
     * 轮播图
     */
    private void getBanner() {
        // This local map asks only for the shop_list_top_banner_11 slot, and the response is read
        // from the matching getter.
        Map<String, String> map = new HashMap<>();
        map.put("position_code", "shop_list_top_banner_11");
        ApiFactory.getApiService().sliders(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<BannerResponse>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<BannerResponse> body) {
                bannerGuideContent.setData(body.getData().getShop_list_top_banner_11(), null);
            }
        });
    }

    /**
     * 区域二标题
     */
    private void getItemTag() {
        // Fetches the app configs and fills the horizontal tag row with the Ar_onsale list; ids
        // checked in that row become the onsale parameter.
        ApiFactory.getApiService().configs(User.get().getLoginDto().getAccess_token()).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<ConfigsEntity>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<ConfigsEntity> arOnsaleEntityApiResponse) {
                hshTitlteTagAdapter.setNewData(arOnsaleEntityApiResponse.getData().getAr_onsale());
            }
        });
    }

    private void initView() {
        // On the IME search action, a non-empty trimmed query sets shop_name and reloads the list;
        // returning false lets the default action handling continue.
        search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!search.getText().toString().trim().isEmpty()) {
                    takeOutOrderDataSource.setShop_name(search.getText().toString().trim());
                    mvcHelper.refresh();
                }
            }
            return false;
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box becomes empty after trimming, the shop_name filter is dropped and
                // the list reloads, so the full list returns without pressing search.
                if (search.getText().toString().trim().isEmpty()) {
                    takeOutOrderDataSource.setShop_name("");
                    mvcHelper.refresh();
                }
            }
        });

    }

    //获取标题的分类
    private void getTitleTag() {
        // Uses the same industry-key choice as onCreate, plus is_tree=1 and parent_id set to the
        // category id. The path argument is take_out or o2o by the same MAILLTYPE test.
        Map<String, String> map = new HashMap<>();
        map.put("is_tree", "1");
        map.put("parent_id", industryId);
        if (maillType.contains("take_out")) {
            map.put("industry", industryId);
        } else {
            map.put("industry_o2o", industryId);
        }
        ApiFactory.getApiService().indust(
                User.get().getLoginDto().getAccess_token(),
                maillType.contains("take_out") ? "take_out" : "o2o",
                map).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse<List<TakeOutTitleEntity>>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<List<TakeOutTitleEntity>> mailCategoryResponseApiResponse) {
                // Adds one tab per returned category in response order; getTabAt(i) finds the new
                // tab only because the TabLayout starts empty.
                for (int i = 0; i < mailCategoryResponseApiResponse.getData().size(); i++) {
                    tabselecter.addTab(tabselecter.newTab());
                    tabselecter.getTabAt(i).setText(mailCategoryResponseApiResponse.getData().get(i).getTitle());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mvcHelper is assigned only in initData, hence the null check before releasing it.
        if (mvcHelper != null) {
            mvcHelper.destory();
        }
    }
}
