/*
 * Shows the user's collected products as a paged vertical list with pull-to-refresh and load-more,
 * and lets each row be deleted or opened. initData requests page 1. The refresh and load-more
 * listeners reset or advance mPage and call getCollectData again. Its success path hands the
 * result to setData, and its failure path rolls mPage back. Delete taps go through removeCollect,
 * and removeSuccess drops the row locally once the server call counts as done.
 */
package com.beldano.variety.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.TopicListItemDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.DividerItemDecoration;
import com.beldano.variety.view.adapter.CollectGoodsAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectGoodsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initListView. setData, removeSuccess and the click handler all use it, so that
     * method must have run before any response or tap arrives.
     */
    private CollectGoodsAdapter mAdapter;
    /**
     * One-based page sent with every list request. Refresh sets it to 1, load-more increments it,
     * and a failed request above page 1 moves it back by one.
     */
    private int mPage = 1;
    /**
     * Accumulates the items received: it is replaced on page 1 and appended on later pages.
     */
    private ArrayList<TopicListItemDto> mCollectionDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_community;
    }

    @Override
    protected void initView() {
        initListView();
    }

    @Override
    protected void initData() {
        getCollectData();
    }

    @Override
    protected void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCollectData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getCollectData();
            }
        });

    }

    /**
     * Requests the page held in mPage. The same object value is also sent by removeCollect when
     * deleting.
     */
    private void getCollectData() {
        Map<String, String> map = new HashMap<>();
        map.put("object", "SMG\\Mall\\Models\\MallProduct");
        map.put("include", "shop,user");
        map.put("page", "" + mPage);
        DataManager.getInstance().getCollectionList(new DefaultSingleObserver<HttpResult<List<TopicListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<TopicListItemDto>> inviteFriendHttpResult) {
                dissLoadDialog();
                setData(inviteFriendHttpResult);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page. For example, a failed page 3 leaves mPage at 2, and the next load-more
                // requests 3 again. Only the indicator that started the request is finished.
                if (mPage > 1) {
                    mPage--;
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    /**
     * Does nothing when the result or its list is null. Page 1 replaces the adapter contents and
     * re-enables load-more, while later pages append and re-enable refresh.
     */
    private void setData(HttpResult<List<TopicListItemDto>> dataList) {
        if (dataList != null) {
            if (dataList.getData() != null) {
                if (mPage <= 1) {//第一页
                    mCollectionDatas.clear();
                    mCollectionDatas.addAll(dataList.getData());
                    mAdapter.setNewData(dataList.getData());
                    // The empty view is set only when page 1 comes back with no items.
                    if (dataList.getData() == null || dataList.getData().size() == 0) {
                        mAdapter.setEmptyView(new EmptyView(getActivity()));
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);

                } else {//后续页
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableRefresh(true);
                    mAdapter.addData(dataList.getData());
                    mCollectionDatas.addAll(dataList.getData());
                }
                // Load-more is closed once the server reports the current page as the last. For
                // example, current_page 3 of total_pages 3 marks no more data, while 2 of 3 leaves
                // it open. A missing meta or pagination leaves load-more as it is.
                if (dataList.getMeta() != null && dataList.getMeta().getPagination() != null) {
                    if (dataList.getMeta().getPagination().getTotal_pages() == dataList.getMeta().getPagination().getCurrent_page()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

        }

    }

    /**
     * 初始化列表
     */
    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mAdapter = new CollectGoodsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button and the row content react. The position comes from the
                // adapter, so getItem(position) is the tapped product.
                switch (view.getId()) {
                    case R.id.tv_deleted:
                        removeCollect(mAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.content:
                        Bundle bundle = new Bundle();
                        // The detail screen receives the product id, its type and a from marker of
                        // gc.
                        bundle.putString("product_id", mAdapter.getItem(position).getId());
                        bundle.putString("mall_type", mAdapter.getItem(position).getType());
                        bundle.putString("from", "gc");
                        gotoActivity(CommodityDetailActivity.class, false, bundle);
                        break;
                }
            }
        });
    }

    /**
     * position is captured when the delete is tapped and is used after the request finishes to
     * remove that same row.
     */
    private void removeCollect(String id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("object", "SMG\\Mall\\Models\\MallProduct");
        map.put("id", id);
        DataManager.getInstance().delCollection(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("成功");
                removeSuccess(position);
            }

            @Override
            public void onError(Throwable e) {
                // An error callback still counts as a successful delete when the shared
                // ApiException instance reports success. In that case the row is removed the same
                // way as in onSuccess.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("成功");
                    removeSuccess(position);
                } else {
                    dissLoadDialog();
                    ApiException.getHttpExceptionMessage(e);
                }
            }
        }, map);
    }

    /**
     * Removes the row from the adapter only, so mCollectionDatas keeps the item. If no rows remain
     * afterwards, the empty view is shown.
     */
    private void removeSuccess(int position) {
        mAdapter.remove(position);
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(new EmptyView(getActivity()));
        }
    }
}
