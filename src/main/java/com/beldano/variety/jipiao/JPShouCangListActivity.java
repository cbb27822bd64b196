/*
 * Lists collected hotels in a RecyclerView wrapped by a SmartRefreshLayout, loading them page by
 * page from DataManager.getCollectionListHotel. Pull-to-refresh resets mPage to 1 and load-more
 * increments it; both then call getCollectData. Its callback either replaces the adapter data for
 * page 1 or appends to it for later pages. Tapping a row opens JiuDianHotelDetailActivity with the
 * hotel id and with check-in and check-out dates built from startDate and endDate. mPage is the
 * state shared by the listeners and the callback.
 */
package com.beldano.variety.jipiao;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.JiuDianHotelDetailActivity;
import com.beldano.variety.jiudian.adapter.HotelShouCangListAdapter;
import com.beldano.variety.jiudian.entitys.HotelDetailInfoEntity;
import com.beldano.variety.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JPShouCangListActivity extends BaseActivity {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    private HotelShouCangListAdapter mHotelListAdapter;

    /**
     * mPage is the current 1-based page. Both the request and the success callback read it, so a
     * change while a request is pending alters whether the result replaces or appends.
     */
    private int mPage = 1;
    private Date startDate;
    private Date endDate;


    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_jiudian_shoucang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The dates are fixed when the view is set up. endDate comes from DateUtil.dayOrientation
        // applied to startDate with 1, and both dates are reused for every row tap.
        startDate = new Date();
        endDate = DateUtil.dayOrientation(startDate, 1);
        mHotelListAdapter = new HotelShouCangListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(JPShouCangListActivity.this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to HotelDetailInfoEntity, the type the collection request
                // returns. String concatenation turns hotelId into text.
                bundle.putString("hotel_id", "" + ((HotelDetailInfoEntity) mHotelListAdapter.getItem(position)).hotelId);

                // Both dates are formatted with the pattern yyyy-MM-dd: a four-digit year, then a
                // two-digit month and a two-digit day.
                bundle.putString("checkin", DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                bundle.putString("checkout", DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                gotoActivity(JiuDianHotelDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // These listeners are attached before autoRefresh below, so the first load goes through
        // onRefresh with page 1.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCollectData();

            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage += 1;
                getCollectData();
            }
        });
        // autoRefresh shows the refresh header and fires onRefresh, which performs the initial
        // load.
        refreshlayout.autoRefresh();

    }

    @OnClick({R.id.iv_title_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;


        }
    }

    private void getCollectData() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        // This value is sent as the object parameter, and the page number is sent as text; for
        // example, page 2 becomes "2".
        params.put("object", "Modules\\Difeng\\Entities\\HotelDetail");
        params.put("page", mPage + "");
        DataManager.getInstance().getCollectionListHotel(new DefaultSingleObserver<HttpResult<List<HotelDetailInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDetailInfoEntity>> response) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<HotelDetailInfoEntity> mHoteList = response.getData();
                // Page 1 replaces the list: the old rows are cleared before the new ones are
                // added, so a refresh does not duplicate entries.
                if (mPage <= 1) {
                    mHotelListAdapter.getData().clear();
                    mHotelListAdapter.addData(mHoteList);
                    mHotelListAdapter.notifyDataSetChanged();//刷新数据

                    refreshlayout.finishRefresh();
                    refreshlayout.setEnableRefresh(true);

                } else {
                    // Later pages are appended. The two finish calls end whichever of refresh or
                    // load-more is showing.
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableRefresh(true);
                    mHotelListAdapter.addData(mHoteList);
                    Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                dissLoadDialog();
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                // Undoes the load-more increment so that the next attempt asks for the same page.
                // For example, a failed page 3 sets mPage back to 2, and the next load-more
                // requests 3 again; page 1 stays 1.
                if (mPage > 1) {
                    mPage -= 1;
                }
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

            }
        }, params);
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
