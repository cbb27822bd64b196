/*
 * Shows a pull-to-refresh, load-more list of rows for a trip search and opens a detail screen for
 * the tapped row. initData reads the trip parameters from the launching intent and derives the end
 * date. It then wires refresh to reset mPage to 1 and load-more to increment it; both call
 * stockHotelList, and autoRefresh fires the first load. stockHotelList2 builds a form map from the
 * same fields and asks DataManager for that page, replacing rows on page one and appending them on
 * later pages. The item click passes the selected row and the begin/end date strings to
 * GenTuanYouSelectHotelDetailActivity.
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
import com.beldano.variety.jipiao.adapter.JPHangSiZhuanQuAdapter;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JPHangsiZhuanQuActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * Created in initView and shared by the click handler and both loaders, so initView must run
     * before any refresh reaches stockHotelList.
     */
    private JPHangSiZhuanQuAdapter mHotelListAdapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    private int mPage = 1;
    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_tejia_zhuanqu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the back-button click handler; any code that touches
        // tv_title_right, refreshlayout or recyclerview_list needs this done first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tv_title_right.setText("航司专区");
        mHotelListAdapter = new JPHangSiZhuanQuAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The cast throws ClassCastException at runtime if the adapter's row type does not
                // implement Serializable.
                b.putSerializable("product", (Serializable) mHotelListAdapter.getItem(position));
                b.putString("departsDateBegin", departsDateBegin);
                b.putString("departsDateEnd", departsDateEnd);
                // 4567 is the request code that onActivityResult matches.
                gotoActivity(GenTuanYouSelectHotelDetailActivity.class,false,b,4567);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the detail-screen request code are looked at, and with non-null data
        // they are only logged.
        if (requestCode == 4567) {
            if(data!=null){
                Log.e("TAG", "============onActivityResult=================" + requestCode);

            }
        }
    }
    @Override
    public void initData() {
        // Set before the bundle check so startDate is non-null even when the activity is started
        // without extras.
        startDate = new Date();
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle=========" + (bundle != null));
        if (bundle != null) {
            ertong_check = bundle.getBoolean("ertong_check", false);
            adultNum = bundle.getString("adultNum");
            childNum = bundle.getString("childNum");
            departsDateBegin = bundle.getString("departsDateBegin");
            // A missing key yields 1, both here and for roomNum.
            duration=bundle.getInt("duration",1);
            poiCode = bundle.getString("poiCode");
            roomNum=bundle.getInt("roomNum",1);
            // The end date is startDate moved by duration through DateUtil.dayOrientation, then
            // formatted back to a string, so with extras present departsDateEnd always follows
            // from departsDateBegin and duration.
            startDate = DateUtil.strToData(departsDateBegin);
            endDate =DateUtil.dayOrientation(startDate,duration);
            departsDateEnd = DateUtil.getYearMonthDate(endDate.getTime());

            Log.e("TAG", adultNum + "===adultNum======GenTuanYouSelectHotelActivity======ertong_num=========" +
                    childNum + "===selectDay==" + departsDateBegin + "===duration====" + duration + "===departCityCode====" + poiCode + "====roomNum====" + roomNum + "===ertong_check=====" + ertong_check);
        }
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so the page-one branch in
                // stockHotelList2 replaces rather than appends.
                mPage = 1;
                stockHotelList();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more advances one page; two load-mores after a refresh make mPage 3.
                mPage++;
                stockHotelList();
            }
        });
        // Shows the refresh indicator and fires the refresh listener above, which performs the
        // first load.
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
    public void initListener() {
    }
    /**
     * Trip parameters filled from the extras in initData and read by the item click and by
     * stockHotelList2.
     */
    private int roomNum;
    private Date startDate;
    private Date endDate;
    private String adultNum;
    private String childNum;
    private boolean ertong_check;
    private int duration;
    private String poiCode;
    /**
     * These initial values are used only when the activity is started without extras.
     */
    private String departsDateBegin = "2022-01-29";
    private String departsDateEnd = "2022-01-31";
    private void stockHotelList2() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("primary[adultNum]", adultNum);
        // childNum is sent only when the flag from the extras is set; otherwise the key is left
        // out of the request.
        if (ertong_check) {
            map.put("primary[childNum]", childNum);
        }
        map.put("primary[departsDateBegin]", departsDateBegin);
        map.put("primary[departsDateEnd]", departsDateEnd);
        map.put("primary[poiCode]", poiCode);
        // Concatenating with an empty string turns the int into its decimal text, e.g. 2 becomes
        // "2".
        map.put("primary[roomNum]", roomNum + "");
        map.put("secondary[sortType]", "4");
        map.put("page", mPage + "");
        DataManager.getInstance().stockHotelList(new DefaultSingleObserver<HttpResult<GTYStockHotelInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYStockHotelInfo> result) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========" + "onSuccess========");

                if (result.getData() != null) {
                    // Page one or lower replaces the list when rows came back and shows EmptyView
                    // when none did.
                    if(mPage<=1){
                        if(result.getData().rows!=null&&result.getData().rows.size()!=0){
                            mHotelListAdapter.getData().clear();
                            mHotelListAdapter.addData(result.getData().rows);
                            mHotelListAdapter.notifyDataSetChanged();
                            refreshlayout.finishRefresh();
                            refreshlayout.setEnableRefresh(true);
                        }else{
                            mHotelListAdapter.setEmptyView(new EmptyView(JPHangsiZhuanQuActivity.this));

                        }
                    }else{
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        mHotelListAdapter.addData(result.getData().rows);
                        Log.e("TAG", "======getHote1SearchList=======" + "onSuccess=====finishLoadMore====");

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========" + "onError========"+e.getMessage());
                dissLoadDialog();
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);

    }
    // Fills the list with ten placeholder rows
    private void stockHotelList() {
        // Clearing first means every refresh or load-more leaves exactly ten rows, whatever mPage
        // is.
        mHotelListAdapter.getData().clear();
        List<GTYStockHotelInfo.GTYStockHotelInfoRow> list=new ArrayList<>();
        for (int i=0;i<10;i++){
            list.add(new GTYStockHotelInfo.GTYStockHotelInfoRow());
        }
        mHotelListAdapter.addData(list);
        mHotelListAdapter.notifyDataSetChanged();
        // Both indicators are finished because the same method serves the refresh and the
        // load-more listener.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }
}
