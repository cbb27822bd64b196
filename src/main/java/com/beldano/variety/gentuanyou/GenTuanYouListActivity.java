/*
 * Shows a paged list of tour products from DataManager and narrows it through four dropdown popups
 * opened from a horizontal bar: sort order, destination, trip length and departure city. The
 * active filters live in fields such as tuijian_select, destGroupCategoryID, duration and
 * departCitys. Each popup's confirm, reset or direct pick writes those fields, sets mPage back to
 * 1 and calls getToursProductList, which rebuilds the whole request map from them. initData reads
 * the starting destination from the Intent and wires pull-to-refresh and load-more. It then starts
 * the first page load and fetches the departure-city and destination-category lists that the
 * popups read when they open.
 */
package com.beldano.variety.gentuanyou;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.gentuanyou.adapter.GenTuanYouCityAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYouListAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYouShengAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanListTypeAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanTabAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDepartCity;
import com.beldano.variety.gentuanyou.entitys.GTYDestCategoryInfo;
import com.beldano.variety.gentuanyou.entitys.GTYDestGroupCategoryInfo;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.gentuanyou.entitys.GTYSecondCategoryInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.HotelListTypeAdapter;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenTuanYouListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;
    /**
     * Holds the four filter buttons built in initTyep; a tap on one opens the matching popup under
     * it.
     */
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    /**
     * Product list filled by getToursProductList; tapping a row opens the detail screen.
     */
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    /**
     * Drives paging: a pull resets mPage to 1 and a load-more increments it, and both end in
     * getToursProductList.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * 1-based page number sent as "page". When it is at most 1, a response replaces the list;
     * larger values append to it.
     */
    private int mPage=1;
    private GenTuanYuanTabAdapter mGenTuanYuanTabAdapter;
    private HotelListTypeAdapter mHotelListTypeAdapter;
    private GenTuanYouListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Active destination state. destCategoryId picks the left-column row in the destination popup,
     * destGroupCategoryID is sent as filter[destGroupId] and destGroupName is shown as the title.
     */
    private String destCategoryId,secondCategoryId,destGroupCategoryID,destGroupName;
    /**
     * The _temp copies are set only in initData, from the Intent, so the destination popup's reset
     * returns to the screen's starting destination rather than to the last pick.
     */
    private String destCategoryId_temp="";
    private String destGroupCategoryID_temp="";
    private String destGroupName_temp="";
    /**
     * Each field refers to the popup most recently built by its show method, and that popup's own
     * click handlers dismiss it through this field.
     */
    private CustomPopWindow mCustomPopWindow,mCustomPopWindowOther;
    private CustomPopWindow mCustomPopWindowXingCheng;
    private CustomPopWindow mCustomPopWindowTuiJian;

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_list_layout;
    }

    @Override
    public void initView() {
        // initData also sets this title, to destGroupName from the Intent.
        mTitleText.setText("香格里拉");
        initTyep();
        initCuiXiao();
    }

    /**
     * The bar's adapter position is the key for the switch below, so the order of the addData
     * calls further down must match the case numbers.
     */
    private void initTyep() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_type.setLayoutManager(manager);
        mHotelListTypeAdapter = new HotelListTypeAdapter();
        recyclerview_type.setAdapter(mHotelListTypeAdapter);
        mHotelListTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped button before its popup opens.
                mHotelListTypeAdapter.setSelctedPos(position);
                mHotelListTypeAdapter.notifyDataSetChanged();
                // Positions 0 to 3 open the sort, destination, trip-length and feature popups,
                // each anchored as a dropdown under the tapped view.
                switch (position){
                    case 0:
                        showHotelFilterTuiJian(view);
                        break;
                    case 1:
                        showFilterMuDeDi(view);
                        break;
                    case 2:
                        showFilterXingCheng(view);
                        break;
                    case 3:
                        showFilterTeSe(view);
                        break;
                }
            }
        });

        // Labels in the order the switch above expects: sort, destination, trip days, features.
        mHotelListTypeAdapter.addData("推荐排序");
        mHotelListTypeAdapter.addData("目的地切换");
        mHotelListTypeAdapter.addData("行程天数");
        mHotelListTypeAdapter.addData("特色筛选");

        mHotelListTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the product list and the row tap that opens GenTuanYouDetailActivity for one
     * product.
     */
    private void initCuiXiao() {
        mAdapter = new GenTuanYouListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mAdapter);
        recyclerview_list.setSelected(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the tapped position against the adapter's item count before it reads that
                // item.
                if (position < mAdapter.getItemCount()) {
                    Bundle bundle=new Bundle();
                    // The product id is concatenated with an empty string so it goes into the
                    // Bundle as a String, while the multiple-journey flag goes in as an int.
                    bundle.putString("product_id",mAdapter.getItem(position).productId+"");
                    bundle.putInt("isSupportMultipleJourney",mAdapter.getItem(position).isSupportMultipleJourney);
                    gotoActivity(GenTuanYouDetailActivity.class, false,bundle);
                }
            }
        });
    }

    private void initTab() {
        recyclerview_tab.setVisibility(View.VISIBLE);
        mGenTuanYuanTabAdapter = new GenTuanYuanTabAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_tab.setLayoutManager(manager);
        recyclerview_tab.setAdapter(mGenTuanYuanTabAdapter);
        recyclerview_tab.setSelected(true);
        recyclerview_tab.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int temp=mGenTuanYuanTabAdapter.selctedPos;
                mGenTuanYuanTabAdapter.selctedPos=position;
                if (position != temp){
                    mGenTuanYuanTabAdapter.notifyItemChanged(temp);
                    mGenTuanYuanTabAdapter.notifyItemChanged(position);
                }
            }
        });
    }
    private void secondCategory() {
        showLoadDialog();
        Map<String,String> map=new HashMap<>();
        map.put("productTypeId",gentuanyou_type);
        DataManager.getInstance().secondCategory(new DefaultSingleObserver<HttpResult<GTYSecondCategoryInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYSecondCategoryInfo> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","===查询二级品类接口===secondCategory=======onSuccess=========");
                if (result != null && result.getData() != null && result.getData().rows != null) {
                    mGenTuanYuanTabAdapter.getData().clear();
                    mGenTuanYuanTabAdapter.setNewData(result.getData().rows);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG","===查询二级品类接口===secondCategory=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },map);
    }

    /**
     * Default value; initData overwrites it with the "gentuanyou_type" extra, and getStringExtra
     * returns null when that extra is absent.
     */
    private String gentuanyou_type="1";
    @Override
    public void initData() {
        // Reads the starting filter from the Intent. The chained assignments copy the same values
        // into the _temp fields, and the destination reset goes back to those copies.
        gentuanyou_type=getIntent().getStringExtra("gentuanyou_type");
        destGroupCategoryID_temp=destGroupCategoryID=getIntent().getStringExtra("destGroupCategoryID");
        destGroupName_temp=destGroupName=getIntent().getStringExtra("destGroupName");
        secondCategoryId = getIntent().getStringExtra("secondCategoryId");
        destCategoryId_temp=destCategoryId = getIntent().getStringExtra("destCategoryId");
        mTitleText.setText(destGroupName);
        // A pull sets the page back to 1, so the response replaces the list instead of appending.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage=1;
                getToursProductList();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. A failed load-more steps mPage back
                // in the error handler.
                mPage++;
                getToursProductList();
            }
        });
        // autoRefresh triggers the refresh listener set just above, which loads the first page, so
        // the listener must be set before this call.
        refreshlayout.autoRefresh();
        // These two lists fill in the background. A popup opened before a response arrives sees an
        // empty list, because the popups read these fields only when they are built.
        queryDepartCityList();
        destCategory();
    }

    @Override
    public void initListener() {
    }

    /**
     * The title bar's back button closes this screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }
    /**
     * Trip length in days. -1 means no limit, and filter[duration] is sent only when the value is
     * above 0.
     */
    private int duration=-1;
    /**
     * Departure city code sent as departCityCode. The empty string means no city filter.
     */
    private String departCitys="";
    /**
     * Sort flags: -1 is unset, 1 is descending ("-"), 0 is ascending ("+"). They are fields, so a
     * value set by one sort choice stays in effect until another choice or option 0 clears it.
     */
    private int buyCount=-1;
    private int lowPrice=-1;
    /**
     * Rebuilds the full request from the filter fields on every call. For example, with
     * tuijian_select 3, duration 2 and departCitys empty, the map holds page, is_buy_count=1,
     * is_low_price=1, filter[duration]=2 and sort=-lowPrice, with no filter[is_recommend] key.
     */
    private void getToursProductList() {
        showLoadDialog();
        Map<String,String> map=new HashMap<>();
        if (!TextUtil.isEmpty(destGroupCategoryID)){
            map.put("filter[destGroupId]",destGroupCategoryID);
        }
        // These two keys are sent as "1" on every request, whatever sort is chosen.
        map.put("is_buy_count","1");
        map.put("is_low_price","1");
        map.put("page",""+mPage);
        if (duration>0){
            map.put("filter[duration]",""+duration);
        }
        if (!TextUtil.isEmpty(departCitys)){
            map.put("departCityCode",departCitys);
        }

        // Map the chosen sort option to the buyCount / lowPrice sort flags
        switch (tuijian_select){
            // tuijian_select starts at -1, which matches no case, so both flags keep their -1
            // defaults and the first load asks for recommended products.
            case 0:
                buyCount=-1;
                lowPrice=-1;
                break;
            case 1:
                buyCount=1;
                lowPrice=-1;
                break;
            case 2:
                break;
            case 3:
                lowPrice = 1;
                buyCount=-1;
                break;
            case 4:
                lowPrice = 0;
                buyCount=-1;
                break;
        }
        // Each sort choice clears the other flag, so at most one of the checks below writes the
        // "sort" key.
        if (buyCount==0||buyCount==1){
            map.put("sort",buyCount==1?"-buyCount":"+buyCount");
        }
        if (lowPrice==0||lowPrice==1){
            map.put("sort",lowPrice==1?"-lowPrice":"+lowPrice");
        }
        // When no sort flag is set, the request asks for recommended items in place of a "sort"
        // key.
        if (lowPrice==-1&&buyCount==-1){
            map.put("filter[is_recommend]","1");
        }
        DataManager.getInstance().getToursProduct(new DefaultSingleObserver<HttpResult<List<GTYProductInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYProductInfo>> result) {
                super.onSuccess(result);
                dissLoadDialog();
                // Both indicators are finished because this method serves both a pull-refresh and
                // a load-more.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                refreshlayout.setEnableRefresh(true);
                Log.e("TAG","======getToursProductList=======onSuccess=========");
                // The empty view is installed only when the first page comes back empty; an empty
                // later page leaves the rows already shown in place.
                if (mPage <= 1 && (result == null || result.getData() == null || result.getData().size() == 0)) {
                    mAdapter.setEmptyView(new EmptyView(GenTuanYouListActivity.this));
                }
                if (result != null && result.getData() != null) {
                    // A first-page response replaces the rows, and any later page is appended
                    // after them.
                    if (mPage <= 1) {
                        mAdapter.getData().clear();
                        mAdapter.addData(result.getData());
                    } else {
                        mAdapter.addData(result.getData());
                        Log.e("TAG","======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG","======getToursProductList=======onError=========");
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never decremented.
                if (mPage > 1) {
                    mPage--;
                }
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                refreshlayout.setEnableRefresh(true);
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },map);
    }


    private GenTuanYouShengAdapter mGenTuanYouShengAdapter;
    private GenTuanYouCityAdapter mGenTuanYouCityAdapter ;

    /**
     * Builds the destination popup each time it opens: the left column lists categories from
     * erJiPinLeiList and the right column lists that category's destination groups from
     * destGroupCategory. New adapters replace the fields on every open.
     */
    private void showFilterMuDeDi(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.gentuanyou_filter_mudedi_pop, null);
        RecyclerView recyclerView_sheng_guonei = contentView.findViewById(R.id.recyclerview_sheng_guonei);
        RecyclerView recyclerview_city_guonei = contentView.findViewById(R.id.recyclerview_city_guonei);
        mGenTuanYouShengAdapter = new GenTuanYouShengAdapter();
        recyclerView_sheng_guonei.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_sheng_guonei.setAdapter(mGenTuanYouShengAdapter);
        recyclerView_sheng_guonei.setSelected(true);
        recyclerView_sheng_guonei.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        recyclerView_sheng_guonei.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Redraws only the previously selected row and the newly selected row.
                int temp=mGenTuanYouShengAdapter.selctedPos;
                mGenTuanYouShengAdapter.selctedPos=position;
                if (position != temp){
                    mGenTuanYouShengAdapter.notifyItemChanged(temp);
                    mGenTuanYouShengAdapter.notifyItemChanged(position);
                }
                // A category tap sets destCategoryId at once and reloads the right column with
                // that category's groups, and the product list is not reloaded yet.
                destCategoryId = mGenTuanYouShengAdapter.getData().get(position).destClassId;
                destGroupCategory(secondCategoryId,destCategoryId);
            }
        });
        mGenTuanYouShengAdapter.getData().clear();
        mGenTuanYouShengAdapter.addData(erJiPinLeiList);
        mGenTuanYouShengAdapter.notifyDataSetChanged();
        // Preselects the row whose id equals destCategoryId. The loop does not break, so if two
        // rows share the id, the last one is selected.
        for (int i = 0; i < erJiPinLeiList.size(); i++) {
            if (destCategoryId.equals(erJiPinLeiList.get(i).destClassId)){
                mGenTuanYouShengAdapter.setSelctedPos(i);
            }
        }
        // Groups are fetched only when categories are loaded; before destCategory answers, the
        // left column is empty and no group request is sent.
        if (erJiPinLeiList.size()>0){
            destGroupCategory(secondCategoryId,destCategoryId);
        }

        // destGroupCategory's response fills whatever adapter this field holds when the response
        // arrives, so reopening the popup redirects later responses to the new adapter.
        mGenTuanYouCityAdapter = new GenTuanYouCityAdapter(this);
        recyclerview_city_guonei.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(this));
        recyclerview_city_guonei.setAdapter(mGenTuanYouCityAdapter);
        recyclerview_city_guonei.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        mGenTuanYouCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a group applies the filter at once, with no confirm step: it updates the
                // id, the name and the title, closes the popup and reloads from page 1.
                destGroupCategoryID = mGenTuanYouCityAdapter.getData().get(position).destGroupId;
                destGroupName=mGenTuanYouCityAdapter.getData().get(position).destGroupName;
                mTitleText.setText(destGroupName);
                mCustomPopWindow.dissmiss();
                mPage=1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.reset_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                // Reset goes back to the destination saved in initData and shows its name as the
                // title.
                destCategoryId=destCategoryId_temp;
                destGroupCategoryID=destGroupCategoryID_temp;
                mTitleText.setText(destGroupName_temp);
                mPage=1;
                getToursProductList();
            }
        });
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);
    }

    private String departCitys_temp="";

    /**
     * Builds the feature popup with a route grid and a departure-city grid. The city choice
     * reaches the request through departCitys, and the popup is rebuilt on each open.
     */
    private void showFilterTeSe(View view) {
        // The city selection is staged in departCitys_temp. Only the confirm button copies it into
        // departCitys, so closing the popup any other way keeps the active filter.
        departCitys_temp = departCitys;
        View contentView = LayoutInflater.from(this).inflate(R.layout.gentuanyou_tese_filter_pop, null);
        ImageView city_img = contentView.findViewById(R.id.city_img);
        ImageView xianlu_img = contentView.findViewById(R.id.xianlu_img);
        RecyclerView recyclerview_xianlu = contentView.findViewById(R.id.recyclerview_xianlu);
        recyclerview_xianlu.setLayoutManager(new GridLayoutManager(this, 3));
        GenTuanYuanListTypeAdapter mXuanLuAdapter = new GenTuanYuanListTypeAdapter();
        recyclerview_xianlu.setAdapter(mXuanLuAdapter);
        mXuanLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mXuanLuAdapter.setSelctedPos(position);
                mXuanLuAdapter.notifyDataSetChanged();
            }
        });
        mXuanLuAdapter.addData("丽江＋香格里拉");
        mXuanLuAdapter.addData("丽江＋大理＋香格里拉");
        mXuanLuAdapter.addData("丽江＋大理＋香格里拉＋泸沽湖");
        mXuanLuAdapter.addData("昆大丽＋香格里拉");
        mXuanLuAdapter.addData("丽江＋大理");
        mXuanLuAdapter.addData("云南全景");
        mXuanLuAdapter.notifyDataSetChanged();
        RecyclerView recyclerview_city = contentView.findViewById(R.id.recyclerview_city);
        recyclerview_city.setLayoutManager(new GridLayoutManager(this, 3));
        GenTuanYuanListTypeAdapter mCityAdapter = new GenTuanYuanListTypeAdapter();
        recyclerview_city.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCityAdapter.setSelctedPos(position);
                mCityAdapter.notifyDataSetChanged();
                // The city grid is filled from listGTYDepartCity in the same order, so the tapped
                // position indexes straight into that list; the check covers an empty list.
                if (listGTYDepartCity.size()>0&&position<listGTYDepartCity.size()){
                    departCitys_temp=listGTYDepartCity.get(position).departCityCode;
                }
            }
        });
        // Adds one label per departure city and preselects the city whose code equals the active
        // departCitys.
        if (listGTYDepartCity.size()>0){
            for (int i = 0; i < listGTYDepartCity.size(); i++) {
                mCityAdapter.addData(listGTYDepartCity.get(i).departCityName);
                if (listGTYDepartCity.get(i).departCityCode.equals(departCitys)){
                    mCityAdapter.setSelctedPos(i);
                }
            }
        }
        mCityAdapter.notifyDataSetChanged();
        // Each section header toggles its grid between visible and gone, and swaps the arrow icon
        // to match.
        contentView.findViewById(R.id.xianlu_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerview_xianlu.getVisibility() == View.GONE) {
                    recyclerview_xianlu.setVisibility(View.VISIBLE);
                    xianlu_img.setImageResource(R.mipmap.jiudian_icon_shouqi);
                } else {
                    recyclerview_xianlu.setVisibility(View.GONE);
                    xianlu_img.setImageResource(R.mipmap.jiudian_icon_zhankai);
                }
            }
        });
        contentView.findViewById(R.id.city_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerview_city.getVisibility() == View.GONE) {
                    recyclerview_city.setVisibility(View.VISIBLE);
                    city_img.setImageResource(R.mipmap.jiudian_icon_shouqi);
                } else {
                    recyclerview_city.setVisibility(View.GONE);
                    city_img.setImageResource(R.mipmap.jiudian_icon_zhankai);
                }
            }
        });
        // Reset clears the city filter and reloads from page 1, discarding any staged pick.
        contentView.findViewById(R.id.reset_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                departCitys="";
                mPage=1;
                getToursProductList();
            }
        });
        // Confirm copies the staged city into the active filter and reloads from page 1.
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                departCitys=departCitys_temp;
                mPage=1;
                getToursProductList();
            }
        });
        mCustomPopWindowOther = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);
    }

    private int duration_temp=-1;
    /**
     * Trip-length popup with six fixed day choices. Grid position p stages p+1 days, so tapping
     * "3天" at position 2 sets duration_temp to 3.
     */
    private void showFilterXingCheng(View view) {
        // Staged copy, so the active duration changes only when the confirm button is pressed.
        duration_temp=duration;
        View contentView = LayoutInflater.from(this).inflate(R.layout.gentuanyou_xingcheng_filter_pop, null);
        RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // This local adapter shadows the field of the same name, so the filter bar's adapter is
        // left untouched.
        GenTuanYuanListTypeAdapter mHotelListTypeAdapter = new GenTuanYuanListTypeAdapter(true);
        recyclerview.setAdapter(mHotelListTypeAdapter);
        mHotelListTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHotelListTypeAdapter.setSelctedPos(position);
                mHotelListTypeAdapter.notifyDataSetChanged();
                duration_temp = position+1;
            }
        });
        mHotelListTypeAdapter.addData("1天");
        mHotelListTypeAdapter.addData("2天");
        mHotelListTypeAdapter.addData("3天");
        mHotelListTypeAdapter.addData("4天");
        mHotelListTypeAdapter.addData("5天");
        mHotelListTypeAdapter.addData("6天");
        // Inverse of the position-to-days mapping: a duration of N days selects grid position N-1.
        mHotelListTypeAdapter.setSelctedPos(duration-1);
        mHotelListTypeAdapter.notifyDataSetChanged();
        // Reset sets duration back to -1, so the next request carries no filter[duration] key.
        contentView.findViewById(R.id.reset_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowXingCheng.dissmiss();
                mPage=1;
                duration=-1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowXingCheng.dissmiss();
                duration=duration_temp;
                mPage=1;
                getToursProductList();
            }
        });
        mCustomPopWindowXingCheng = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);
    }


    /**
     * Chosen sort row. It stays -1 until the user picks one; rows 0 to 4 set it to 0 to 4, and
     * getToursProductList turns it into the buyCount and lowPrice flags.
     */
    private int tuijian_select=-1;
    /**
     * Builds the sort popup on each open and marks the current choice with its icon and darker
     * text. Each row stores its index in tuijian_select, closes the popup and reloads from page 1.
     */
    private void showHotelFilterTuiJian(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.gentuanyou_list_tuijian_filter_pop, null);
        TextView tuijian_tv = contentView.findViewById(R.id.tuijian_tv);
        ImageView tuijian_img = contentView.findViewById(R.id.tuijian_img);
        TextView tuijian_xiaoliang_tv = contentView.findViewById(R.id.tuijian_xiaoliang_tv);
        ImageView tuijian_xiaoliang_img = contentView.findViewById(R.id.tuijian_xiaoliang_img);
        TextView tuijian_manyidu_tv = contentView.findViewById(R.id.tuijian_manyidu_tv);
        ImageView tuijian_manyidu_img = contentView.findViewById(R.id.tuijian_manyidu_img);
        TextView tuijian_price_jiang_tv = contentView.findViewById(R.id.tuijian_price_jiang_tv);
        ImageView tuijian_price_jiang_img = contentView.findViewById(R.id.tuijian_price_jiang_img);
        TextView tuijian_price_sheng_tv = contentView.findViewById(R.id.tuijian_price_sheng_tv);
        ImageView tuijian_price_sheng_img = contentView.findViewById(R.id.tuijian_price_sheng_img);
        // With tuijian_select at -1 no case matches, so no row is marked.
        switch (tuijian_select){
            case 0:
                tuijian_img.setVisibility(View.VISIBLE);
                tuijian_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
            case 1:
                tuijian_xiaoliang_img.setVisibility(View.VISIBLE);
                tuijian_xiaoliang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
            case 2:
                tuijian_manyidu_img.setVisibility(View.VISIBLE);
                tuijian_manyidu_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
            case 3:
                tuijian_price_jiang_img.setVisibility(View.VISIBLE);
                tuijian_price_jiang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
            case 4:
                tuijian_price_sheng_img.setVisibility(View.VISIBLE);
                tuijian_price_sheng_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
        }
        contentView.findViewById(R.id.tuijian_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select=0;
                mPage=1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.tuijian_xiaoliang_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select=1;
                mPage=1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.tuijian_manyidu_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select=2;
                mPage=1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.tuijian_price_jiang_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select=3;
                mPage=1;
                getToursProductList();
            }
        });
        contentView.findViewById(R.id.tuijian_price_sheng_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select=4;
                mPage=1;
                getToursProductList();
            }
        });
        mCustomPopWindowTuiJian = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Departure cities filled by queryDepartCityList and read by the feature popup when it is
     * built.
     */
    private List<GTYDepartCity> listGTYDepartCity=new ArrayList<>();
    private void queryDepartCityList() {
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().queryDepartCityList(new DefaultSingleObserver<HttpResult<List<GTYDepartCity>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYDepartCity>> result) {
                // A successful non-empty response is appended to the list. Errors are ignored, so
                // the list stays as it was and the city grid shows nothing.
                if (result != null && result.getData() != null) {
                    List<GTYDepartCity>  data = result.getData();
                    if (data != null && data.size() > 0) {
                        listGTYDepartCity.addAll(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },map);
    }

    /**
     * Destination categories for the left column of the destination popup, replaced as a whole on
     * each successful destCategory response.
     */
    private List<GTYDestCategoryInfo.GTYDestCategoryInfoData> erJiPinLeiList=new ArrayList<>();
    /**
     * Requests the categories under secondCategoryId, which goes as its own argument alongside an
     * empty map.
     */
    private void destCategory() {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().destCategory(new DefaultSingleObserver<HttpResult<GTYDestCategoryInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYDestCategoryInfo> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","===查询目的地大类接口===secondCategory=======onSuccess=========");
                if (result != null && result.getData() != null && result.getData().rows != null) {
                    erJiPinLeiList.clear();
                    erJiPinLeiList.addAll(result.getData().rows);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG","===查询目的地大类接口===secondCategory=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },secondCategoryId,map);
    }

    /**
     * Fetches the destination groups of one category. On success they replace the right column of
     * the destination popup, and the active group is marked.
     */
    private void destGroupCategory(String classBrandId, String destClassId) {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("classBrandId", classBrandId);
        map.put("destClassId", destClassId);
        DataManager.getInstance().destGroupCategory(new DefaultSingleObserver<HttpResult<GTYDestGroupCategoryInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYDestGroupCategoryInfo> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","====查询目的地分组接口==destGroupCategory=======onSuccess=========");
                if (result != null && result.getData() != null && result.getData().rows != null) {
                    mGenTuanYouCityAdapter.getData().clear();
                    mGenTuanYouCityAdapter.setNewData(result.getData().rows);
                    // The active group is marked by id through setSelctedPosData only when one of
                    // the returned rows carries destGroupCategoryID.
                    if (result.getData().rows.size()>0){
                        for (int i = 0; i < result.getData().rows.size(); i++) {
                            if (destGroupCategoryID.equals(result.getData().rows.get(i).destGroupId)){
                                mGenTuanYouCityAdapter.setSelctedPosData(destGroupCategoryID);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG","===查询目的地分组接口===destGroupCategory=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

}
