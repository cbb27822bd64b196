/*
 * Shows a paged, filterable hotel search list for the city, destination and dates passed in the
 * launching intent, and opens a hotel's detail screen when a row is tapped. Every search goes
 * through getHotelSearchList, which builds one request map from the activity's fields: keyword,
 * area choice, the other filter choices, sort order, star code, price bucket and page. The four
 * tabs of the horizontal bar each open a drop-down popup whose buttons change those fields, reset
 * mPage to 1 and search again. The first page's response also supplies the filter groups that the
 * area, star and other popups are built from, so those popups have nothing to show until a first
 * page has loaded.
 */
package com.beldano.variety.jiudian;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.HotelFilterOneAdapter;
import com.beldano.variety.jiudian.adapter.HotelFilterOneOtherAdapter;
import com.beldano.variety.jiudian.adapter.HotelFilterTwoAdapter;
import com.beldano.variety.jiudian.adapter.HotelFilterTwoOtherAdapter;
import com.beldano.variety.jiudian.adapter.HotelListAdapter;
import com.beldano.variety.jiudian.adapter.HotelListTypeAdapter;
import com.beldano.variety.jiudian.entitys.HotelDestinationEntity;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull-to-refresh reloads page 1 and replaces the list, while load-more asks for the next page and
 * appends to it; the popups share the filter fields with the request builder, and each popup's OK
 * or clear button copies its pending choices into them before searching.
 */
public class JiuDianHotelListActivity extends BaseActivity {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.search_top_et)
    EditText search_top_et;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Page number sent as "page"; 1 means a fresh search whose result replaces the list, and any
     * higher value appends.
     */
    private int mPage = 1;
    private HotelListAdapter mHotelListAdapter;
    private HotelListTypeAdapter mHotelListTypeAdapter;
    /**
     * Destination key from the intent, sent as filter[poiKey]; the same value is sent as "key" by
     * the destination lookup.
     */
    private String searchKey = "";
    private String cityName = "";
    private String cityCode = "";
    /**
     * Check-in and check-out dates from the intent are sent with each search and passed on to the
     * detail screen.
     */
    private String checkin;
    private String keyword = "";

    private String checkout;
    private LinearLayoutManager mLinearLayoutManager;
    private HotelFilterOneAdapter mHotelFilterOneAdapter;
    private HotelFilterTwoAdapter mHotelFilterTwoAdapter;
    /**
     * Committed area choice, sent by name as filter[area]; the Temp field below holds the choice
     * being edited in the open area popup until OK copies it here.
     */
    private HotelSearchEntity.FilterInfoProsFilterInfo areaChildFilterInfoProsInfo;
    private HotelSearchEntity.FilterInfoProsFilterInfo areaChildFilterInfoProsInfoTemp;
    /**
     * Filter groups from the first successful page-1 response, kept once the list is non-empty;
     * the area and star popups look up their groups here by filterId.
     */
    private List<HotelSearchEntity.FilterInfo> filterList = new ArrayList<>();
    private CustomPopWindow mCustomPopWindow;
    private CustomPopWindow mCustomPopWindowOther;
    private LinearLayoutManager mLinearLayoutManagerOther;
    private HotelFilterTwoOtherAdapter mHotelFilterTwoAdapterOther;
    private HotelFilterOneOtherAdapter mHotelFilterOneAdapterOther;
    /**
     * Filter groups other than "area" and "star", each carrying its own selectFilterInfoProsInfo;
     * the request builder adds one filter entry per group whose selection is not null.
     */
    List<HotelSearchEntity.FilterInfo> listOther = new ArrayList<>();
    private CustomPopWindow mCustomPopWindowStarPrice;
    /**
     * Committed star code, with -1 meaning no star filter; the temp copy is what the star/price
     * popup edits.
     */
    private int star_code_select = -1;
    /**
     * Committed price bucket: 0 means none, and 150, 300, 600, 1000 or 1001 are turned into a
     * price range string when the request is built.
     */
    private int price_select = 0;
    private int star_code_selecttemp = -1;
    private int price_selecttemp = 0;
    private CustomPopWindow mCustomPopWindowTuiJian;
    /**
     * Sort choice: 0 recommend, 1 price ascending, -1 price descending; the starting value -2
     * sends no sortKey at all, so the server's default order applies.
     */
    private int tuijian_select = -2;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_jiudian_list;
    }

    /**
     * Sets up the tab bar that opens the filter popups and the hotel list that opens the detail
     * screen.
     */
    @Override
    public void initView() {

        //1.水平布局
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Horizontal, so the four filter tabs sit in a single row above the list.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        //2.设置布局管理器
        recyclerview_type.setLayoutManager(llm);
        mHotelListTypeAdapter = new HotelListTypeAdapter();
        recyclerview_type.setAdapter(mHotelListTypeAdapter);
        // The tapped tab is highlighted first, and then its position picks which popup drops down
        // below it.
        mHotelListTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHotelListTypeAdapter.setSelctedPos(position);
                mHotelListTypeAdapter.notifyDataSetChanged();
                if (position == 0){
                    showHotelFilterTuiJian(view);
                }else if (position == 1){
                    // The area popup needs the group whose filterId is "area"; if filterList is
                    // still empty or has no such group, no popup opens.
                    for (int i = 0; i < filterList.size(); i++) {
                        Log.e("TAG", position + "===========filterId===========" + filterList.get(i).filterId);
                        if (filterList.get(i).filterId.equals("area")) {
                            showHotelFilter(view, filterList.get(i));
                            break;
                        }
                    }
                }else if (position == 2){
                    showHotelFilterStarPrice(view);
                }else if (position == 3){
                    showHotelFilterOther(view);
                }

            }
        });
        // Tab order must match the position checks above: 0 sort, 1 area, 2 star/price, 3 other
        // filters.
        mHotelListTypeAdapter.addData("推荐排序");
        mHotelListTypeAdapter.addData("位置区域");
        mHotelListTypeAdapter.addData("星级价格");
        mHotelListTypeAdapter.addData("综合筛选");
        mHotelListTypeAdapter.notifyDataSetChanged();

        mHotelListAdapter = new HotelListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        // Opens the detail screen for the tapped hotel, passing the current dates with it so the
        // detail screen uses the same stay.
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String whatever its type, because the detail
                // screen is given it with putString.
                bundle.putString("hotel_id", mHotelListAdapter.getItem(position).hotelId + "");
                bundle.putString("checkin", checkin);
                bundle.putString("checkout", checkout);
                gotoActivity(JiuDianHotelDetailActivity.class, false, bundle);
            }
        });
    }

    /**
     * Reads the search context from the intent and starts the first load; these fields must be set
     * before any search runs.
     */
    @Override
    public void initData() {
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        searchKey = getIntent().getStringExtra("searchKey");
        checkin = getIntent().getStringExtra("checkin");
        checkout = getIntent().getStringExtra("checkout");

        // A pull resets to page 1, so the success handler replaces the list instead of appending.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getHotelSearchList();
            }
        });
        // mPage is raised before the request; if the request fails, the error handler lowers it
        // again.
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getHotelSearchList();
            }
        });
        // Starts the refresh animation, which triggers onRefresh above and so loads page 1 without
        // a user pull.
        refreshlayout.autoRefresh();

    }

    /**
     * Both the keyboard's search action and the search text run the same keyword search from page
     * 1.
     */
    @Override
    public void initListener() {
        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    // Blank input is ignored, so the previous keyword stays in force rather than
                    // being cleared.
                    if (!TextUtil.isEmpty(search_top_et.getText().toString())) {
                        keyword = search_top_et.getText().toString();
                        mPage = 1;
                        getHotelSearchList();
                    }
                    // Returning true consumes the search action even when the text was empty;
                    // other editor actions fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(search_top_et.getText().toString())) {
                    keyword = search_top_et.getText().toString();
                    mPage = 1;
                    getHotelSearchList();
                }
            }
        });
    }

    /**
     * Back arrow closes the screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 目的地补全
     */
    private void getHotelDestinationSearch() {
        // Looks up destinations for searchKey, sent as "key"; the loading dialog is dismissed on
        // both success and error.
        showLoadDialog();//加载框
        Map<String, String> map = new HashMap<>();//请求参数
        map.put("key", searchKey);
        DataManager.getInstance().getHotelDestinationSearch(new DefaultSingleObserver<HttpResult<List<HotelDestinationEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDestinationEntity>> baseResponse) {
                super.onSuccess(baseResponse);
                dissLoadDialog();//去除加载框
                Log.e("TAG", "======getHote1DestinationSearch=======onSuccess=========");
                if (baseResponse != null) {
                    baseResponse.getData();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();//去除加载框
                Log.e("TAG", "======getHote1DestinationSearch=======onError=========");
            }


        }, map);
    }

    /**
     * 酒店搜索列表
     */
    private void getHotelSearchList() {
        // Builds the request from every current filter field and sends it; mPage decides whether
        // the result replaces or extends the list.
        showLoadDialog();//加载框
        Map<String, String> map = new HashMap<>();//请求参数
        map.put("cityName", cityName);//城市名
        map.put("checkInDate", checkin);//入住日期
        map.put("checkOutDate", checkout);//离开日期
        // Destination key and city code are always sent, even when they are null because the
        // intent did not carry them.
        map.put("filter[poiKey]", searchKey);//目的地Key
        map.put("filter[poiCode]", cityCode);//目的地code
        // The keyword is sent only after a non-empty search has set it.
        if (!TextUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);//关键词
        }
        Log.e("TAG", cityName + "===cityName=====getHotelSearchList====checkin==" + checkin + "==checkout===" + checkout + "==poiKey===" + searchKey + "==poiCode===" + cityCode);
        // The area filter goes by the option's name, not by its code.
        if (areaChildFilterInfoProsInfo != null) {
            map.put("filter[area]", areaChildFilterInfoProsInfo.name);
            Log.e("TAG", areaChildFilterInfoProsInfo.name + "===area========getHotelSearchList======");
        }
        if (listOther != null && listOther.size() > 0) {
            for (int i = 0; i < listOther.size(); i++) {
                if (listOther.get(i).selectFilterInfoProsInfo != null) {
                    // One entry per chosen group, keyed by its filterId; for a group with filterId
                    // "x" and chosen code 5 this adds filter[x][] = "5".
                    map.put("filter[" + listOther.get(i).filterId + "][]", listOther.get(i).selectFilterInfoProsInfo.code + "");
                    Log.e("TAG", listOther.get(i).selectFilterInfoProsInfo.code + "===code========getHotelSearchList==filterId====" + listOther.get(i).filterId);
                }
            }
        }
        // Only the three chosen values send a sortKey; the initial -2 matches none of them and
        // leaves the key out.
        if (tuijian_select == 0 || tuijian_select == -1 || tuijian_select == 1) {
            switch (tuijian_select) {
                case -1:
                    map.put("sortKey", "price-desc");
                    break;
                case 0:
                    map.put("sortKey", "recommend");
                    break;
                case 1:
                    map.put("sortKey", "price-asc");
                    break;
            }
        }
        
        // Maps the bucket back to a range; for example, 600 sends "301-600", and 0 matches no
        // case, so no price is sent.
        switch (price_select) {
            case 1001:
                map.put("price", "1001-100000");
                break;
            case 1000:
                map.put("price", "601-1000");
                break;
            case 600:
                map.put("price", "301-600");
                break;
            case 300:
                map.put("price", "151-300");
                break;
            case 150:
                map.put("price", "0-151");
                break;
        }
        // A star code is sent only after one has been chosen in the star/price popup.
        if (star_code_select != -1) {
            map.put("filter[star][]", star_code_select + "");
        }
        map.put("checkOutDate", checkout);
        // Page numbers start at 1 and are sent as strings, like every other value in the map.
        map.put("page", mPage + "");//分页查询码
        DataManager.getInstance().getHotelSearchList(new DefaultSingleObserver<HttpResult<HotelSearchEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelSearchEntity> baseResponse) {
                super.onSuccess(baseResponse);
                dissLoadDialog();//去除加载框
                Log.e("TAG", "======getHote1SearchList=======onSuccess=========");
                // With no data, neither finishRefresh nor finishLoadMore is called here.
                if (baseResponse != null && baseResponse.getData() != null) {
                    // Page 1 replaces the list; the filter groups are taken from this response
                    // only while the stored lists are still empty.
                    if (mPage <= 1) {
                        // Filled only once, so later searches keep the groups and the selections
                        // held in them.
                        if (filterList.size() < 1)
                            filterList.addAll(baseResponse.getData().filter);
                        mHotelListAdapter.getData().clear();
                        mHotelListAdapter.addData(baseResponse.getData().hotelList);
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishRefresh====");
                        // Built once for the same reason, because each group object holds its own
                        // selection, which must survive new searches.
                        if (listOther.size() < 1){
                            for (int i = 0;i < baseResponse.getData().filter.size();i++){
                                // Area and star have their own popups, so only the remaining
                                // groups go to the "other" popup.
                                if (!baseResponse.getData().filter.get(i).filterId.equals("area") && !baseResponse.getData().filter.get(i).filterId.equals("star")) {
                                    listOther.add(baseResponse.getData().filter.get(i));
                                }
                            }
                        }
                        // Ends the pull animation and allows load-more now that a first page is
                        // showing.
                        refreshlayout.finishRefresh();
                        refreshlayout.setEnableLoadMore(true);
                    } else {
                        // Later pages are appended after the rows already shown.
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        mHotelListAdapter.addData(baseResponse.getData().hotelList);
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();//去除加载框
                Log.e("TAG", "======getHote1SearchList=======onError=========");
                // A failed load more gives its page back, so the next attempt asks for it again.
                if (mPage > 1) {
                    mPage--;
                }
                // Both animations are ended, since the failed request may have come from either a
                // pull or a load-more.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
                refreshlayout.setEnableRefresh(true);
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
			}
        }, map);
    }

    /**
     * Two-level area picker: the left list shows the groups in mFilterInfo.pros, the right list
     * shows the options of the chosen group, and only OK commits the option.
     */
    private void showHotelFilter(View view, HotelSearchEntity.FilterInfo mFilterInfo) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.jiudian_hotel_filter_pop, null);
        RecyclerView rv_one = contentView.findViewById(R.id.rv_one);
        RecyclerView rv_two = contentView.findViewById(R.id.rv_two);

        // Edits start from the committed choice, so closing the popup without OK leaves the
        // committed area unchanged.
        areaChildFilterInfoProsInfoTemp = areaChildFilterInfoProsInfo;
        mHotelFilterOneAdapter = new HotelFilterOneAdapter();
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(mHotelFilterOneAdapter);
        rv_one.setSelected(true);
        // A tap on a left-hand group redraws the old and new rows and loads that group's options
        // into the right list.
        rv_one.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int prePos = mHotelFilterOneAdapter.selctedPos;//之前选中的
                mHotelFilterOneAdapter.selctedPos = position;//当前选中的
                if (position != prePos) {
                    //重新设置制定位置的数据
                    mHotelFilterOneAdapter.notifyItemChanged(prePos);//刷新之前选中的位置
                    mHotelFilterOneAdapter.notifyItemChanged(position);//刷新当前选中的位置
                    Log.e("TAG", position + "==============rvOne.addOnItemTouchListener==========size=======" + mFilterInfo.pros.get(position).filter.size());
                    // The right list's new options are taken from the one-adapter's data, which is
                    // the same pros list that was given to it.
                    mHotelFilterTwoAdapter.setNewData(mHotelFilterOneAdapter.getData().get(position).filter);
                }
            }
        });

        mHotelFilterTwoAdapter = new HotelFilterTwoAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_two.setLayoutManager(mLinearLayoutManager);
        rv_two.setAdapter(mHotelFilterTwoAdapter);
        rv_two.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        // Becomes true once the committed option is found, so the default fill below is skipped.
        boolean control = false;
        // Restores the previous choice: the group that holds the option with the same name is
        // selected on the left and its options are loaded on the right.
        if (areaChildFilterInfoProsInfoTemp != null) {
            for (int i = 0; i < mFilterInfo.pros.size(); i++) {
                List<HotelSearchEntity.FilterInfoProsFilterInfo> list = mFilterInfo.pros.get(i).filter;
                for (int j = 0; j < list.size(); j++) {
                    // Matching is by name; because the loop does not break, if several groups hold
                    // the same name the last one found decides the group shown.
                    if (list.get(j).name.equals(areaChildFilterInfoProsInfoTemp.name)) {
                        mHotelFilterOneAdapter.getData().clear();
                        mHotelFilterTwoAdapter.getData().clear();
                        mHotelFilterOneAdapter.setNewData(mFilterInfo.pros);
                        mHotelFilterTwoAdapter.setNewData(mFilterInfo.pros.get(i).filter);
                        mHotelFilterOneAdapter.setSelctedPos(i);
                        mHotelFilterTwoAdapter.setSelctedPosData(areaChildFilterInfoProsInfoTemp);
                        control = true;
                    }
                }
            }
        }
        // With no earlier choice, or no match, the first group is shown; an empty pros list leaves
        // both lists empty.
        if (!control && mFilterInfo.pros.size() > 0) {
            mHotelFilterOneAdapter.setNewData(mFilterInfo.pros);
            mHotelFilterTwoAdapter.setNewData(mFilterInfo.pros.get(0).filter);
        }
        // A tap only updates the pending option and the highlighted row; the search waits for OK.
        mHotelFilterTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an option from another group replaces the pending option, so at most one
                // area option is pending at a time.
                areaChildFilterInfoProsInfoTemp = mHotelFilterTwoAdapter.getData().get(position);
                int prePos = mHotelFilterTwoAdapter.selctedPos;//之前选中的
                mHotelFilterTwoAdapter.selctedPos = position;//当前选中的
                if (position != prePos) {
                    mHotelFilterTwoAdapter.setSelctedPosData(areaChildFilterInfoProsInfoTemp);
                    mHotelFilterTwoAdapter.notifyDataSetChanged();
                }
            }
        });
        // Clear removes the area choice and also every choice held in listOther, then reloads from
        // page 1; star, price and sort are kept.
        contentView.findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                // Clearing the committed value means the next opening of this popup shows no
                // option as chosen.
                areaChildFilterInfoProsInfo = null;
                if (listOther != null && listOther.size() > 0) {
                    for (int i = 0; i < listOther.size(); i++) {
                        listOther.get(i).selectFilterInfoProsInfo = null;
                    }
                }
                mPage = 1;
                getHotelSearchList();
            }
        });
        // OK commits the pending option, which may still be the earlier committed one if nothing
        // was tapped, and reloads from page 1.
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                areaChildFilterInfoProsInfo = areaChildFilterInfoProsInfoTemp;
                mPage = 1;
                getHotelSearchList();
            }
        });

        // Kept in a field so the button handlers above, which run later, can dismiss it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);

    }

    /**
     * Two-level picker for the remaining filter groups: the left list shows listOther, and the
     * right list shows the options of the chosen group.
     */
    private void showHotelFilterOther(View view) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.jiudian_hotel_filter_pop, null);
        RecyclerView rv_one = contentView.findViewById(R.id.rv_one);
        RecyclerView rv_two = contentView.findViewById(R.id.rv_two);

        mHotelFilterOneAdapterOther = new HotelFilterOneOtherAdapter();
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(mHotelFilterOneAdapterOther);
        rv_one.setSelected(true);
        // Switching group loads its options and highlights the option already chosen for that
        // group, if any.
        rv_one.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int prePos = mHotelFilterOneAdapterOther.selctedPos;//之前选中的
                mHotelFilterOneAdapterOther.selctedPos = position;//当前选中的
                if (position != prePos) {
                    //重新设置制定位置的数据
                    mHotelFilterOneAdapterOther.notifyItemChanged(prePos);//刷新之前选中的位置
                    mHotelFilterOneAdapterOther.notifyItemChanged(position);//刷新当前选中的位置
                    mHotelFilterTwoAdapterOther.setNewData(listOther.get(position).pros);
                    // selctedPos was just set to position, so this reads the selection of the
                    // group now shown.
                    mHotelFilterTwoAdapterOther.setSelctedPosData(listOther.get(mHotelFilterOneAdapterOther.selctedPos).selectFilterInfoProsInfo);
                }
            }
        });

        mHotelFilterTwoAdapterOther = new HotelFilterTwoOtherAdapter(this);
        mLinearLayoutManagerOther = new LinearLayoutManager(this);
        rv_two.setLayoutManager(mLinearLayoutManagerOther);
        rv_two.setAdapter(mHotelFilterTwoAdapterOther);
        rv_two.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        // The left list is backed by listOther itself, so the positions of both lists refer to the
        // same group objects.
        mHotelFilterOneAdapterOther.setNewData(listOther);
        // With no other groups, the right list stays empty.
        if (listOther.size() > 0) {
            mHotelFilterTwoAdapterOther.setNewData(listOther.get(0).pros);
            mHotelFilterTwoAdapterOther.setSelctedPosData(listOther.get(0).selectFilterInfoProsInfo);
        }
        // Unlike the area popup, a tap writes the option straight into the group in listOther, so
        // it applies to the next search even when the popup closes without OK.
        mHotelFilterTwoAdapterOther.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One selection per group: picking a second option in the same group replaces the
                // first.
                listOther.get(mHotelFilterOneAdapterOther.selctedPos).selectFilterInfoProsInfo = mHotelFilterTwoAdapterOther.getItem(position);
                int prePos = mHotelFilterTwoAdapterOther.selctedPos;//之前选中的
                mHotelFilterTwoAdapterOther.selctedPos = position;//当前选中的
                if (position != prePos) {
                    mHotelFilterTwoAdapterOther.setSelctedPosData(listOther.get(mHotelFilterOneAdapterOther.selctedPos).selectFilterInfoProsInfo);
                    mHotelFilterTwoAdapterOther.notifyDataSetChanged();
                }
            }
        });
        // Clear empties every group's selection and the area choice, then reloads from page 1;
        // star, price and sort are kept.
        contentView.findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                if (listOther != null && listOther.size() > 0) {
                    for (int i = 0; i < listOther.size(); i++) {
                        listOther.get(i).selectFilterInfoProsInfo = null;
                    }
                }
                areaChildFilterInfoProsInfo = null;
                mPage = 1;
                getHotelSearchList();
            }
        });
        // OK only logs the current selections and reloads, because the taps have already stored
        // them in listOther.
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                if (listOther != null && listOther.size() > 0) {
                    for (int i = 0; i < listOther.size(); i++) {
                        if (listOther.get(i).selectFilterInfoProsInfo != null) {
                            Log.e("TAG", i + "==================listOther=====name======"+listOther.get(i).selectFilterInfoProsInfo.name);
                        }
                    }
                }
                mPage = 1;
                getHotelSearchList();
            }
        });

        // Stored in a field so the clear and OK handlers can dismiss this popup.
        mCustomPopWindowOther = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);

    }

    //弹出popwiow：显示星级和价格
    private void showHotelFilterStarPrice(View view) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.jiudian_hotel_star_price_filter_pop, null);
        LabelsView labels_star = contentView.findViewById(R.id.labels_star);
        // Star options come from the "star" group of the first-page filters; if that group is
        // missing, the label list is empty.
        List<HotelSearchEntity.FilterInfoProsInfo> starList = new ArrayList<>();
        for (int j = 0; j < filterList.size(); j++) {
            if (filterList.get(j).filterId.equals("star")) {
                starList.addAll(filterList.get(j).pros);
                break;
            }
        }
        labels_star.setLabels(starList, new LabelsView.LabelTextProvider<HotelSearchEntity.FilterInfoProsInfo>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, HotelSearchEntity.FilterInfoProsInfo data) {
                return data.name;
            }
        });
        // The popup edits a copy; the committed star code and price bucket change only on OK or
        // clear.
        star_code_selecttemp = star_code_select;
        if (star_code_selecttemp != -1) {
            for (int i = 0; i < starList.size(); i++) {
                // The earlier star choice is found again by its code, and its label is
                // preselected.
                if (starList.get(i).code == star_code_selecttemp) {
                    labels_star.setSelects(i);
                    break;
                }
            }
        }
        LabelsView labels_price = contentView.findViewById(R.id.labels_price);
        // These labels must match the text compared in the OK handler, which turns each one into
        // its bucket value.
        List<String> priceList = new ArrayList<>();
        priceList.add("150元以下");
        priceList.add("151-300元");
        priceList.add("301-600元");
        priceList.add("601-1000元");
        priceList.add("1000元以上");
        labels_price.setLabels(priceList);

        // The earlier price bucket is restored by looking for its number in the label text.
        price_selecttemp = price_select;
        // Any saved bucket first selects the last label; this is the fallback for 1001, whose
        // number appears in no label text.
        if (price_selecttemp != 0) {
            labels_price.setSelects(priceList.size() - 1);
        }
        if (price_selecttemp != 0) {
            for (int i = 0; i < priceList.size(); i++) {
                // First match wins: 150 selects "150元以下", 300 selects "151-300元", 600 selects
                // "301-600元", and 1000 selects "601-1000元" before "1000元以上" is reached.
                if (priceList.get(i).contains(price_selecttemp + "")) {
                    labels_price.setSelects(i);
                    break;
                }
            }
        }

        // Clear drops both star and price and reloads from page 1; area, other filters and sort
        // are kept.
        contentView.findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowStarPrice.dissmiss();
                star_code_select = -1;
                price_select = 0;
                mPage = 1;
                getHotelSearchList();
            }
        });
        // OK reads the first selected label of each group, turns it into a star code and a price
        // bucket, commits both and reloads from page 1.
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowStarPrice.dissmiss();
                // No selected star label means -1, which sends no star filter.
                if (labels_star.getSelectLabelDatas() != null && labels_star.getSelectLabelDatas().size() > 0) {//标签
                    HotelSearchEntity.FilterInfoProsInfo starfilterInfoProsInfo = (HotelSearchEntity.FilterInfoProsInfo) labels_star.getSelectLabelDatas().get(0);
                    star_code_selecttemp = starfilterInfoProsInfo.code;
                } else {
                    star_code_selecttemp = -1;
                }
                if (labels_price.getSelectLabelDatas() != null && labels_price.getSelectLabelDatas().size() > 0) {
                    // Label text maps to a bucket value, for example "301-600元" to 600; any label
                    // not listed falls to 1001.
                    String priceName = (String) labels_price.getSelectLabelDatas().get(0);
                    if (priceName.equals("150元以下")) {
                        price_selecttemp = 150;
                    } else if (priceName.equals("151-300元")) {
                        price_selecttemp = 300;
                    } else if (priceName.equals("301-600元")) {
                        price_selecttemp = 600;
                    } else if (priceName.equals("601-1000元")) {
                        price_selecttemp = 1000;
                    } else {
                        price_selecttemp = 1001;
                    }
                } else {
                    price_selecttemp = 0;
                }

                // Both are committed together only here, so closing the popup without OK keeps the
                // old values.
                star_code_select = star_code_selecttemp;
                price_select = price_selecttemp;
                mPage = 1;
                getHotelSearchList();
            }
        });

        // Stored in a field so the clear and OK handlers can dismiss this popup.
        mCustomPopWindowStarPrice = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);

    }

    //弹出popwiow：显示推荐排序（一次只能选一个）
    private void showHotelFilterTuiJian(View view) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.jiudian_hotel_tuijian_filter_pop, null);
        TextView tuijian_tv = contentView.findViewById(R.id.tuijian_tv);
        ImageView tuijian_img = contentView.findViewById(R.id.tuijian_img);
        TextView tuijian_sheng_tv = contentView.findViewById(R.id.tuijian_sheng_tv);
        ImageView tuijian_sheng_img = contentView.findViewById(R.id.tuijian_sheng_img);
        TextView tuijian_jiang_tv = contentView.findViewById(R.id.tuijian_jiang_tv);
        ImageView tuijian_jiang_img = contentView.findViewById(R.id.tuijian_jiang_img);
        // Marks the current choice by showing its check image and darker text, and greys the other
        // two rows.
        switch (tuijian_select) {
            case 0:
                tuijian_img.setVisibility(View.VISIBLE);
                tuijian_sheng_img.setVisibility(View.GONE);
                tuijian_jiang_img.setVisibility(View.GONE);
                tuijian_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                tuijian_sheng_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_jiang_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                break;
            case 1:
                tuijian_img.setVisibility(View.GONE);
                tuijian_sheng_img.setVisibility(View.VISIBLE);
                tuijian_jiang_img.setVisibility(View.GONE);
                tuijian_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_sheng_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                tuijian_jiang_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                break;
            case -1:
                tuijian_img.setVisibility(View.GONE);
                tuijian_sheng_img.setVisibility(View.GONE);
                tuijian_jiang_img.setVisibility(View.VISIBLE);
                tuijian_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_sheng_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_jiang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                break;
            // Covers the initial -2, when no sort has been picked, so no row is marked.
            default:
                tuijian_img.setVisibility(View.GONE);
                tuijian_sheng_img.setVisibility(View.GONE);
                tuijian_jiang_img.setVisibility(View.GONE);
                tuijian_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_sheng_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                tuijian_jiang_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                break;
        }

        // Recommended order; the request builder sends sortKey "recommend".
        contentView.findViewById(R.id.tuijian_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select = 0;
                mPage = 1;
                getHotelSearchList();
            }

        });
        // Value 1 is sent as sortKey "price-asc".
        contentView.findViewById(R.id.tuijian_sheng_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select = 1;
                mPage = 1;
                getHotelSearchList();
            }
        });
        // Value -1 is sent as sortKey "price-desc".
        contentView.findViewById(R.id.tuijian_jiang_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowTuiJian.dissmiss();
                tuijian_select = -1;
                mPage = 1;
                getHotelSearchList();
            }
        });

        // Stored in a field so the row click handlers can dismiss this popup.
        mCustomPopWindowTuiJian = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(view, 0, 0);

    }

    /**
     * 作用：隐藏虚拟键盘（软键盘）
     *
     * @param v view
     */
    public static void hideKeyboard(View v) {
        // Hides the soft keyboard for whichever window holds the given view; the search action
        // handler calls it with the edit text.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
