/*
 * Lists stock hotels for a group-tour search and passes the chosen room and hotel back to its
 * caller. initData reads the search values from the launching intent, derives a check-out string
 * from the check-in date and the stay length, and starts an automatic refresh. Refresh and
 * load-more both run stockHotelList using mPage, the shared page counter that the callbacks reset,
 * advance or roll back. Tapping a hotel opens the detail screen for a result with request code
 * 4567. When that screen returns data, onActivityResult forwards its room and hotel extras with
 * result code 22222 and finishes.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYHotelListAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GenTuanYouSelectHotelActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    /**
     * The page number sent with each request, starting at 1. A refresh resets it to 1, a load-more
     * increments it before the request, and a failed request with a page above 1 decrements it.
     */
    private int mPage = 1;

    private GTYHotelListAdapter mHotelListAdapter;

    private Date startDate;

    private Date endDate;

    //入住日期
    private String departsDateBegin = "2022-01-29";

    //离店日期
    private String departsDateEnd = "2022-01-31";

    private int duration;//入住天数

    private String poiCode;

    private int roomNum;//房间数

    private String adultNum;

    private String childNum;

    /**
     * When false, the request leaves out the child count even if one was passed in.
     */
    private boolean ertong_check;

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_select_hotel;
    }

    @Override
    public void initView() {
        tv_title_right.setText("选择酒店");
        mHotelListAdapter = new GTYHotelListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        // The tapped row is passed together with both date strings, so the detail screen can show
        // the stay without recomputing the check-out date.
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", (Serializable) mHotelListAdapter.getItem(position));
                bundle.putString("departsDateBegin", departsDateBegin);
                bundle.putString("departsDateEnd", departsDateEnd);
                gotoActivity(GenTuanYouSelectHotelDetailActivity.class, false, bundle, 4567);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press on the detail screen returns null data, so this list stays open; only
        // request code 4567 with data is forwarded.
        if (requestCode == 4567 && data != null) {
            Log.e("TAG", "============onActivityResult=================" + requestCode);
            Intent intent = new Intent();
            intent.putExtra("resultRoom", data.getSerializableExtra("resultRoom"));
            intent.putExtra("resultHotel", data.getSerializableExtra("resultHotel"));
            // Both extras are copied as returned, and the detail screen's own result code is not
            // checked.
            setResult(22222, intent);
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Defaults to now but is replaced below whenever extras are present.
        startDate = new Date();
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle=========" + (bundle != null));
        // Without extras, the preset date strings remain, and adultNum, childNum and poiCode stay
        // null in every request.
        if (bundle != null) {
            ertong_check = bundle.getBoolean("ertong_check", false);
            adultNum = bundle.getString("adultNum");
            childNum = bundle.getString("childNum");
            departsDateBegin = bundle.getString("departsDateBegin");
            // duration and roomNum fall back to 1 when absent; the string values stay null if
            // their keys are missing.
            duration = bundle.getInt("duration", 1);
            poiCode = bundle.getString("poiCode");
            roomNum = bundle.getInt("roomNum", 1);
            startDate = DateUtil.strToData(departsDateBegin);
            // The check-out string is built from dayOrientation and then getYearMonthDate.
            // Requests and the detail screen use this string, not endDate.
            endDate = DateUtil.dayOrientation(startDate, duration);
            departsDateEnd = DateUtil.getYearMonthDate(endDate.getTime());
            Log.e("TAG", adultNum + "===adultNum======GenTuanYouSelectHotelActivity======ertong_num=========" + childNum +
                    "===selectDay==" + departsDateBegin + "===duration====" + duration + "===departCityCode===="
                    + poiCode + "====roomNum====" + roomNum + "===ertong_check=====" + ertong_check);
        }
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                stockHotelList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++mPage;
                stockHotelList();
            }
        });
        // autoRefresh fires the refresh listener set above, so the first page loads without a
        // separate call; the listeners must be set before this line.
        refreshlayout.autoRefresh();
    }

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
        // Fills the @BindView fields and hooks the back button's click through this activity's
        // binding class.
        ButterKnife.bind(this);
    }

    /**
     * 库存酒店列表
     */
    private void stockHotelList() {

        // Both callbacks close the dialog opened here.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("primary[adultNum]", adultNum);
        if (ertong_check) {
            map.put("primary[childNum]", childNum);
        }
        map.put("primary[departsDateBegin]", departsDateBegin);
        map.put("primary[departsDateEnd]", departsDateEnd);
        map.put("primary[poiCode]", poiCode);
        map.put("primary[roomNum]", roomNum + "");
        map.put("secondary[sortType]", "4");
        map.put("page", mPage + "");
        DataManager.getInstance().stockHotelList(new DefaultSingleObserver<HttpResult<GTYStockHotelInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYStockHotelInfo> data) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                if (data.getData() != null) {
                    // A page of 1 or less means a refresh, so the list is replaced rather than
                    // appended to.
                    if (mPage <= 1) {
                        // An empty first page shows the EmptyView and stops the refresh indicator
                        // without changing the rows already in the adapter.
                        if (data.getData().rows == null || data.getData().rows.size() == 0) {
                            mHotelListAdapter.setEmptyView(new EmptyView(GenTuanYouSelectHotelActivity.this));
                            refreshlayout.finishRefresh();
                            return;
                        }
                        // Clearing before adding means that pull-to-refresh replaces the old rows
                        // instead of duplicating them.
                        mHotelListAdapter.getData().clear();
                        mHotelListAdapter.addData(data.getData().rows);
                        mHotelListAdapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                        refreshlayout.setEnableRefresh(true);
                    } else {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        mHotelListAdapter.addData(data.getData().rows);
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }
            }

            // Closes both indicators on failure. A failed load-more puts mPage back to the last page loaded.
            @Override
            public void onError(Throwable throwable) {
                Log.e("TAG", "==========getCollectData=========onError========" + throwable.getMessage());
                dissLoadDialog();
                if (mPage > 1) {
                    mPage--;
                }
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
            }
        }, map);
    }
}
