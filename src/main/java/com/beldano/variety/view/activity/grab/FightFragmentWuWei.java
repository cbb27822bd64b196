/*
 * Shows a category's product list in a two-column grid, loading 16 items a page from
 * DataManager.findGoodGrabList, with pull-to-refresh and load-more. initData builds the request
 * map and fetches page 1. The refresh and load-more listeners set currentPage and then call the
 * same getProductListData, whose callback replaces or appends adapter items depending on
 * currentPage. The caller must call setId, and may call setType, before data loads, since every
 * request reads id and type. A loading dialog created in initView is closed by dissLoadDialog
 * after every response, and each resume after the first reloads page 1.
 */
package com.beldano.variety.view.activity.grab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.ProductGrabAdapterWuWei;
import com.beldano.variety.view.widgets.RecyclerItemDecoration;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FightFragmentWuWei extends BaseFragment implements LoadingDialog.LoadingListener {
    private static final String TAG = FightFragmentWuWei.class.getSimpleName();
    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;
    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    Unbinder unbinder;
    private Set<ShopCartDto> selectList = new HashSet<>();
    /**
     * Endpoint type passed as the first argument to findGoodGrabList; it stays "default" unless
     * setType is called before loading.
     */
    public String type = "default";

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Category id sent as filter[category_id]; "-1" adds no category filter. It is compared with
     * equals in getProductListData, so it must be set before initData runs.
     */
    public String id;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Handed to the adapter in initView; from then on the adapter's setNewData and addData calls
     * decide what is shown.
     */
    private List<NewListItemDto> data = new ArrayList<>();
    /**
     * Holds every item loaded so far: cleared and refilled on page 1, appended on later pages.
     */
    private List<NewListItemDto> datas = new ArrayList<>();
    private ProductGrabAdapterWuWei mAdapter;
    /**
     * Built once in initData and reused for every request, so each call overwrites page and the
     * other keys rather than starting from an empty map.
     */
    private HashMap<String, String> mParamsMaps;
    private int mCurrentPage = 1;
    /**
     * Page the next request asks for; the refresh listener resets it to 1 and load-more increments
     * it before calling getProductListData.
     */
    private int currentPage = 1;
    private LoadingDialog loadingDialog;
    public int state;
    /**
     * False until the first onResume, which only sets it so that this resume does not repeat the
     * load initData already made.
     */
    private boolean isFist;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grabs_layout;
    }

    @Override
    protected void initView() {
        // The dialog is shown at once, before any data is requested, and this fragment receives
        // its onLoadCompleted callback.
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);
// 为RecyclerView设置布局管理器，这里设为网格布局
        recySpikeCart.addItemDecoration(new RecyclerItemDecoration(16, 2));
        recySpikeCart.setLayoutManager(new GridLayoutManager(getActivity(), 2));
// 设置适配器
        mAdapter = new ProductGrabAdapterWuWei(data, getActivity());
        recySpikeCart.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mParamsMaps = new HashMap<>();
        getProductListData();
    }

    /**
     * Sends one page request; the page is read from currentPage at call time, so callers must set
     * currentPage first.
     */
    private void getProductListData() {
        showLoadDialog();
        mParamsMaps.put("rows", "16");
        mParamsMaps.put("page", currentPage + "");
        mParamsMaps.put("include_products_brands", "1");
        mParamsMaps.put("include", "brand.category");
        Log.e("TAG", "==========findGoodGrabList=========id========" + id);
        // For "-1" no category key is put; because the map is reused, a key put once stays in
        // place for later calls.
        if (!id.equals("-1")) {
            mParamsMaps.put("filter[category_id]", id);
        }
        DataManager.getInstance().findGoodGrabList(type, mParamsMaps, new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> data) {
                // The dialog is closed before the null check so it does not stay up when the view
                // is already gone.
                dissLoadDialog();
                // refreshLayout is nulled by the view binding's unbind in onDestroyView, so a
                // response arriving after the view is destroyed stops here.
                if (refreshLayout == null) {
                    return;
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    // Page 1 replaces the list and re-enables load-more; any later page appends
                    // and re-enables refresh.
                    if (currentPage == 1) {
                        datas.clear();
                        datas.addAll(data.getData());
                        mAdapter.setNewData(data.getData());
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);

                    } else {
                        datas.addAll(data.getData());
                        mAdapter.addData(data.getData());
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    // A null or empty page shows the empty tip. The animation this page started is
                    // ended, and an empty page 1 clears the old items.
                    if (currentPage == 1) {
                        datas.clear();
                        mAdapter.setNewData(new ArrayList<>());
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    EmptyView emptyView = new EmptyView(getActivity());
                    emptyView.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(emptyView);
                }
                // Load-more is shut off when the server's current page equals its total, e.g.
                // current_page 5 of total_pages 5; without pagination meta it stays enabled.
                if (data.getMeta() != null && data.getMeta().getPagination() != null) {
                    if (data.getMeta().getPagination().getTotal_pages() == data.getMeta().getPagination().getCurrent_page()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                // When a load-more fails, currentPage is stepped back so the next pull asks for
                // the same page: page 3 fails, currentPage returns to 2, and the next load-more
                // requests 3 again.
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    currentPage--;
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableRefresh(true);
                }
            }
        });
    }

/**
 * Both listeners share getProductListData and differ only in how they set currentPage before the
 * call.
 */
private void setScrollListener(int startPage) {
    refreshLayout.setOnRefreshListener(refreshLayout -> {
        currentPage = 1;
        getProductListData();
    });
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
        currentPage++;
        getProductListData();
    });
}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Selections are cleared on every resume, whether or not a reload follows.
        selectList.clear();
        // The first resume is skipped because initData already loaded. Later resumes reload
        // from page 1, replacing the list.
        if (isFist) {
            currentPage = 1;
            getProductListData();
        } else {
            isFist = true;
        }
        super.onResume();
    }

    @Override
    protected void dissLoadDialog() {
        super.dissLoadDialog();
        if (refreshLayout != null) {
            if (loadingDialog != null && refreshLayout != null) {
                loadingDialog.cancelDialog();
            }
        }
    }

    @Override
    protected void initListener() {
        setScrollListener(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout; the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what makes the response callbacks return early on
        // refreshLayout == null.
        unbinder.unbind();
    }

    @Override
    public void onLoadCompleted(int which) {
        if (which == 5) {
            loadingDialog.cancelDialog();
        }
    }
}
