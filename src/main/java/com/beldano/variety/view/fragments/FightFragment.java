/*
 * Shows a two-column grid of products requested with promotion_type 2, either for one category or
 * for the recommended set, with pull-to-refresh and load-more paging. initView opens a loading
 * dialog and builds the grid, initData creates the shared parameter map and loads page 1, and
 * initListener attaches the paging listeners. Each response finishes the matching indicator and
 * closes the dialog through dissLoadDialog. onResume reloads page 1 on every resume after the
 * first.
 */
package com.beldano.variety.view.fragments;

import android.os.Bundle;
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
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.ProductGrabAdapter;
import com.beldano.variety.view.widgets.RecyclerItemDecoration;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FightFragment extends BaseFragment implements LoadingDialog.LoadingListener {
    private static final String TAG = FightFragment.class.getSimpleName();
    public int state;
    /**
     * Category id set through setId before loading. An empty id or -1 selects the recommended
     * products instead of a category filter.
     */
    public String id;
    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;
    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    /**
     * Set by onCreateView and released in onDestroyView, which nulls the bound views.
     */
    Unbinder unbinder;

    /**
     * False until the first onResume, and true from then on.
     */
    private boolean isFist;
    private ProductGrabAdapter mAdapter;

    private Set<ShopCartDto> selectList = new HashSet<>();

    /**
     * Handed to the adapter at construction. Later pages reach the adapter through setNewData and
     * addData, not through this list.
     */
    private List<NewListItemDto> data = new ArrayList<>();
    /**
     * Accumulates the loaded items: it is replaced on page 1 and appended on later pages.
     */
    private List<NewListItemDto> datas = new ArrayList<>();

    private int mCurrentPage = 1;
    /**
     * Reused across requests, so each call overwrites page and removes whichever filter does not
     * apply.
     */
    private HashMap<String, String> mParamsMaps;
    /**
     * One-based page sent with each request. Refresh sets it to 1, load-more increments it, and a
     * failed later page decrements it.
     */
    private int currentPage = 1;

    private LoadingDialog loadingDialog;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grabs_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initView() {

        // The dialog is shown as soon as the views are built, and its callback comes back to
        // onLoadCompleted.
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);

        recySpikeCart.addItemDecoration(new RecyclerItemDecoration(16, 2));
        recySpikeCart.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ProductGrabAdapter(data, getActivity());
        recySpikeCart.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mParamsMaps = new HashMap<>();
        getProductListData();
    }

    private void getProductListData() {
        showLoadDialog();
        mParamsMaps.put("page", currentPage + "");
        mParamsMaps.put("filter[promotion_type]", "2");
        // Exactly one of the two filters stays in the reused map. For example, id 12 sends
        // filter[scopeInCategory]=12 with no is_recommend. An id of -1 or an empty id sends
        // filter[is_recommend]=1 and drops any category left over from an earlier call.
        if (TextUtil.isNotEmpty(id) && !id.equals("-1")) {
            mParamsMaps.put("filter[scopeInCategory]", id);
            mParamsMaps.remove("filter[is_recommend]");

        }else {
            mParamsMaps.put("filter[is_recommend]", "1");
            mParamsMaps.remove("filter[scopeInCategory]");

        }

        DataManager.getInstance().findGoodGrabList(mParamsMaps, new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> productItemBeans) {
                dissLoadDialog();
                // The binding nulls refreshLayout on unbind, so a response arriving after
                // onDestroyView stops here without touching views.
                if (refreshLayout == null) {
                    return;
                }
                // A null or empty list sets the empty view, on any page, and finishes the refresh
                // and load-more indicators; an empty page 1 clears the old items.
                if (productItemBeans.getData() != null && productItemBeans.getData().size() > 0) {
                    if (currentPage == 1) {
                        datas.clear();
                        datas.addAll(productItemBeans.getData());
                        mAdapter.setNewData(productItemBeans.getData());
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        datas.addAll(productItemBeans.getData());
                        mAdapter.addData(productItemBeans.getData());
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    if (currentPage == 1) {
                        datas.clear();
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    EmptyView view = new EmptyView(getActivity());
                    view.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(view);
                }
                if (productItemBeans.getMeta() == null || productItemBeans.getMeta().getPagination() == null)
                    return;
                // Equal total and current pages end load-more. For example, page 4 of 4 shows no
                // more data, while a missing meta or pagination leaves paging open.
                if (productItemBeans.getMeta().getPagination().getTotal_pages() == productItemBeans.getMeta().getPagination().getCurrent_page()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    // Moves back the page that load-more advanced. A failed page 3 leaves
                    // currentPage at 2, so the next load-more asks for 3 again.
                    currentPage--;
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableRefresh(true);
                }

            }
        });
    }

    private void setScrollListener(final int limit) {
        // Refresh restarts at page 1, and load-more advances currentPage before requesting.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getProductListData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ++currentPage;
            getProductListData();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        // Cleared on every resume, whether or not a reload follows.
        selectList.clear();
        // The first resume skips loading because initData already loaded. Later resumes reload
        // from the first page, which replaces the grid.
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
        if (refreshLayout != null && loadingDialog != null) {
            if (refreshLayout != null) {
                loadingDialog.cancelDialog();
            }
        }
    }


    @Override
    protected void initListener() {
        setScrollListener(20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response callbacks check before using refreshLayout.
        unbinder.unbind();
    }

    @Override
    public void onLoadCompleted(int status) {
        // Only status 5 cancels the dialog; any other status leaves it open.
        if (status == 5) {
            loadingDialog.cancelDialog();
        }
    }
}
