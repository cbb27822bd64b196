/*
 * Shows the hotels the user has collected in a paged list with pull-to-refresh and load-more, and
 * opens the hotel detail screen for a tapped item. initData registers the refresh and load-more
 * listeners, then autoRefresh fetches the first page. Each listener adjusts mPage before calling
 * getCollectData. Its callback either replaces the list (page 1) or appends to it, and on failure
 * it rolls mPage back. The check-in and check-out dates sent on each tap come from initView, whose
 * adapter the callbacks also need.
 */
package com.beldano.variety.jiudian;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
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
import com.beldano.variety.jiudian.adapter.HotelShouCangListAdapter;
import com.beldano.variety.jiudian.entitys.HotelDetailInfoEntity;
import com.beldano.variety.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的酒店列表
 */
public class JiuDianHotelShouCangListActivity extends BaseActivity {
    /**
     * The page number sent to the server, counted from 1. Refresh resets it to 1, load-more
     * increments it, and a failed load-more undoes the increment.
     */
    private int mPage = 1;
    /**
     * Set once in initView and never updated, so every detail screen opened from this list gets
     * the same pair of dates.
     */
    private Date startDate, endDate;

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
    @BindView(R.id.recyclerview_list)
   RecyclerView recyclerview_list;

    @BindView(R.id.refreshlayout)
   SmartRefreshLayout refreshlayout;
     private HotelShouCangListAdapter mHotelListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_jiudian_shoucang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick method to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        startDate =  new Date();
         // endDate is derived from startDate by DateUtil.dayOrientation with an offset of 1.
         endDate = DateUtil.dayOrientation(startDate, 1);
         mHotelListAdapter = new HotelShouCangListAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
          recyclerview_list.setSelected(true);
         mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // getItem reads the adapter's current data. The hotelId is turned into a string by
                // concatenation.
                HotelDetailInfoEntity hotelDetailInfoEntity = mHotelListAdapter.getItem(position);
                bundle.putString("hotel_id", hotelDetailInfoEntity.hotelId + "");
                // Both dates use the same yyyy-MM-dd pattern before being put in the bundle for
                // JiuDianHotelDetailActivity.
                bundle.putString("checkin", DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                bundle.putString("checkout", DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                gotoActivity(JiuDianHotelDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void initData() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching so the success callback takes the replace branch.
                mPage = 1;
                getCollectData();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, from page 2 a load-more asks for
                // page 3. If that fails, onError returns mPage to 2, so the next load-more asks
                // for page 3 again.
                mPage++;
                getCollectData();
            }
        });
        // autoRefresh triggers the refresh listener, so the first page loads through the same path
        // as a pull-to-refresh.
        refreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {
    }

    /**
     * mPage is read once to build the request and again when the response arrives, so it is state
     * shared between the listeners and this callback.
     */
    private void getCollectData() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The object value is a fixed class path. The backslashes are doubled in source so the
        // sent value holds single ones.
        map.put("object", "Modules\\Difeng\\Entities\\HotelDetail");

        map.put("page", mPage + "");
        DataManager.getInstance().getCollectionListHotel(new DefaultSingleObserver<HttpResult<List<HotelDetailInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDetailInfoEntity>> listHttpResult) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<HotelDetailInfoEntity> HotelListResult = listHttpResult.getData();
                // Page 1 (or lower) replaces the adapter's data, and any later page appends to it.
                if (mPage <= 1) {
                    // The backing list is cleared directly, the new page is added, and
                    // notifyDataSetChanged redraws, so only the new page shows.
                    mHotelListAdapter.getData().clear();
                    mHotelListAdapter.addData(HotelListResult);
                    mHotelListAdapter.notifyDataSetChanged();
                    refreshlayout.finishRefresh();
                    refreshlayout.setEnableRefresh(true);
                } else {
                    // Both finish calls run, so whichever indicator is showing stops.
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableRefresh(true);
                    mHotelListAdapter.addData(HotelListResult);
                    Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                // Only a load-more is rolled back, so a failed refresh leaves mPage at 1.
                if (mPage > 1) {
                    mPage--;
                }
                dissLoadDialog();
                // All three indicator calls run, because the failed request may have come from
                // either listener.
                refreshlayout.finishRefresh();
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                // ApiException turns the throwable into the message shown in the toast.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

            }
        },map) ;

    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        // The view's window token picks the window whose soft keyboard is hidden. The 0 flag adds
        // no extra conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
