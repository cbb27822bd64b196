/*
 * Shows a refreshable list of rows for a travel search and opens a detail screen when a row is
 * tapped. initData reads the search parameters from the launching intent and derives the end date
 * from the start date and the stay length. It then wires pull-to-refresh to reset mPage to 1 and
 * load-more to increase it, and calls autoRefresh so the first load goes through the refresh
 * listener. Both listeners call stockHotelList, which fills the adapter with ten empty rows.
 * stockHotelList2 builds a paged request from the same fields: page 1 replaces the list and later
 * pages append to it.
 */
package com.beldano.variety.jipiao;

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
import com.beldano.variety.gentuanyou.GenTuanYouSelectHotelDetailActivity;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPTeJiaZhuanQuAdapter;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JPTeJiaZhuanQuActivity extends BaseActivity {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * Page number sent as "page" by stockHotelList2; reset to 1 on refresh and increased by one on
     * each load-more.
     */
    private int mPage = 1;
    private JPTeJiaZhuanQuAdapter mHotelListAdapter;
    /**
     * Default range used when the activity starts without extras; with extras, initData overwrites
     * the begin date and recomputes the end date.
     */
    private String departsDateBegin = "2022-01-29";
    private String departsDateEnd = "2022-01-31";
    //成人数量
    private String adultNum;
    //儿童数量
    private String childNum;
    private String poiCode;
    //起飞时间
    private Date startDate;

    /**
     * Derived in initData as startDate shifted by duration through DateUtil.dayOrientation, then
     * formatted into departsDateEnd.
     */
    private Date endDate;
    //入住的天数
    private int duration;
    //房间数
    private int roomNum;
    //选中了儿童房
    private boolean ertong_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定对象
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tv_title_right.setText("特价机票");
        mHotelListAdapter = new JPTeJiaZhuanQuAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        // A tap sends the tapped row and the current date range to the detail screen, so those
        // values must already be set by initData.
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // putSerializable needs a Serializable, so this cast only succeeds if the
                // adapter's row type implements it.
                mBundle.putSerializable("product", (Serializable) mHotelListAdapter.getItem(position));
                mBundle.putString("departsDateBegin", departsDateBegin);
                mBundle.putString("departsDateEnd", departsDateEnd);
                // Request code 4567 must match the check in onActivityResult for the result to be
                // recognised.
                gotoActivity(GenTuanYouSelectHotelDetailActivity.class, false, mBundle, 4567);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 4567 that carry an intent pass; for now they are only logged.
        if (requestCode == 4567 && data != null) {
            Log.e("TAG", "============onActivityResult=================" + requestCode);

        }
    }

    @Override
    public void initData() {
        //页面数据初始化
        startDate = new Date();
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle=========" + (bundle != null));
        // Without extras, the default date strings and the startDate of now are kept, and the
        // counts and poiCode stay null or zero.
        if (bundle != null) {
            // Missing keys fall back to false, a duration of 1 and a room count of 1, while
            // missing string keys become null.
            ertong_check = bundle.getBoolean("ertong_check", false);
            adultNum = bundle.getString("adultNum");
            childNum = bundle.getString("childNum");
            departsDateBegin = bundle.getString("departsDateBegin");
            duration = bundle.getInt("duration", 1);
            poiCode = bundle.getString("poiCode");
            roomNum = bundle.getInt("roomNum", 1);
            // The end date depends on both the parsed begin date and duration, so the end string
            // is always rebuilt from these two values.
            startDate = DateUtil.strToData(departsDateBegin);
            endDate = DateUtil.dayOrientation(startDate, duration);
            departsDateEnd = DateUtil.getYearMonthDate(endDate.getTime());

            Log.e("TAG", adultNum + "===adultNum======GenTuanYouSelectHotelActivity======ertong_num=========" + childNum
                    + "===selectDay==" + departsDateBegin + "===duration====" + duration + "===departCityCode====" +
                    poiCode + "====roomNum====" + roomNum + "===ertong_check=====" + ertong_check);
        }
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts paging from the first page before reloading.
                mPage = 1;
                stockHotelList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the load, so the request after the first
                // refresh asks for page 2.
                mPage++;
                stockHotelList();
            }
        });
        // Starts the refresh animation, which fires onRefresh, so the initial load uses the same
        // path as a manual pull.
        refreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_tejia_zhuanqu;
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void stockHotelList() {
        // Clearing first means each call replaces the list instead of appending, whichever gesture
        // triggered it.
        mHotelListAdapter.getData().clear();
        List<GTYStockHotelInfo.GTYStockHotelInfoRow> rows = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            rows.add(new GTYStockHotelInfo.GTYStockHotelInfoRow());
        }
        mHotelListAdapter.addData(rows);
        mHotelListAdapter.notifyDataSetChanged();
        // Both indicators are finished because this one method serves refresh and load-more alike.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();

    }

    private void stockHotelList2() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("primary[adultNum]", adultNum);
        // Children are sent only when the child-room option was checked in the extras.
        if (ertong_check) {
            params.put("primary[childNum]", childNum);
        }
        params.put("primary[departsDateBegin]", departsDateBegin);
        params.put("primary[departsDateEnd]", departsDateEnd);
        params.put("primary[poiCode]", poiCode);
        // Numeric fields are turned into strings by concatenation because the parameter map holds
        // only strings.
        params.put("primary[roomNum]", roomNum + "");
        params.put("secondary[sortType]", "4");

        params.put("page", mPage + "");
        DataManager.getInstance().stockHotelList(new DefaultSingleObserver<HttpResult<GTYStockHotelInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYStockHotelInfo> mGTYStockHotelInfo) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                if (mGTYStockHotelInfo.getData() != null) {
                    // For the first page, a non-empty result replaces the list and an empty or
                    // null row list shows an EmptyView instead.
                    if (mPage <= 1) {
                        if (mGTYStockHotelInfo.getData().rows != null && mGTYStockHotelInfo.getData().rows.size() != 0) {
                            mHotelListAdapter.getData().clear();
                            mHotelListAdapter.addData(mGTYStockHotelInfo.getData().rows);
                            mHotelListAdapter.notifyDataSetChanged();
                            refreshlayout.finishRefresh();
                            refreshlayout.setEnableRefresh(true);
                        } else {
                            mHotelListAdapter.setEmptyView(new EmptyView(JPTeJiaZhuanQuActivity.this));
                        }
                    } else {
                        // For later pages, the rows are appended and both indicators are stopped.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        mHotelListAdapter.addData(mGTYStockHotelInfo.getData().rows);
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onError========" + e.getMessage());
                dissLoadDialog();
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }

        }, params);
    }
}
