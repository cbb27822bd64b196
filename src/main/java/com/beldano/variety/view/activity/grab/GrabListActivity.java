/*
 * Lists orders fetched with getAllUserOrders, filtered to promotion type 2 and flag1 0, with each
 * order's items and products included, in a vertical RecyclerView inside a SmartRefreshLayout.
 * Loads start from onResume, pull-to-refresh and load-more; each sets the shared page counter
 * mPage and then calls loadData. The asynchronous result goes to setData, which replaces the rows
 * when mPage is 1 or less and appends them otherwise. Once the server reports the last page,
 * setData turns load-more off. Tapping a child view in a row opens CommodityDetailActivity for
 * that order's first product.
 */
package com.beldano.variety.view.activity.grab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.GrabProductAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.autoview.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GrabListActivity extends BaseActivity {
    private ArrayList<MyOrderDto> mCollectionDatas = new ArrayList<>();
    /**
     * One-based page sent as the page parameter. It is the only state that tells setData whether
     * to replace or append, so it must be set before loadData runs.
     */
    private int mPage = 1;
    private GrabProductAdapter mAdapter;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_state)
    TextView tvState;
    private int type;

    @Override
    public void initListener() {
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_list;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new GrabProductAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads get(0) without a check, so this relies on every listed order having at
                // least one item that carries product data.
                Bundle bundle=new Bundle();
                // The tapped order's first item supplies the product id, and the order its mall
                // type, passed to the detail screen under these bundle keys.
                bundle.putString("product_id", mAdapter.getItem(position).getItems().getData().get(0).getProduct().getData().getId());
                bundle.putString("mall_type", mAdapter.getItem(position).getType());
                bundle.putString("from","gc");
                gotoActivity(CommodityDetailActivity.class, false, bundle);
            }
        });
        mAdapter.setChooseListener(new GrabProductAdapter.ChooseListener() {
            @Override
            public void choose() {
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 first so setData clears the old rows instead of appending a
                // second copy of the first page.
                mPage = 1;
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request. If the request fails, onError steps it
                // back, so a retry asks for the same page again.
                mPage = mPage + 1;
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        // initData is empty, so every load starts here. The first showing and each return to this
        // screen reload page 1 and replace the whole list.
        super.onResume();
        mPage = 1;
        loadData();
    }

    /**
     * Returns without changes when dto or its data is null. For page 1 the rows are replaced and
     * the refresh indicator finished; for later pages the rows are appended and the load-more
     * indicator finished.
     */
    private void setData(HttpResult<List<MyOrderDto>> dto) {
        if (dto != null && dto.getData() != null) {
            if (mPage <= 1) {
                mCollectionDatas.clear();
                mCollectionDatas.addAll(dto.getData());
                mAdapter.setNewData(dto.getData());
                // Only an empty first page shows EmptyView; an empty later page appends nothing.
                if (dto.getData() == null || dto.getData().size() == 0) {
                    mAdapter.setEmptyView(new EmptyView(this));
                }
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
                mAdapter.addData(dto.getData());
                mCollectionDatas.addAll(dto.getData());
            }
            // last page reached: stop offering load-more
            if (dto.getMeta() != null && dto.getMeta().getPagination() != null &&
                    dto.getMeta().getPagination().getTotal_pages() ==  dto.getMeta().getPagination().getCurrent_page()){
                 // For example, total_pages 3 and current_page 3 match here. A single-page result
                 // also matches right after a refresh, so load-more is off from the start.
                 mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


    }

    private void loadData() {

        HashMap<String, String> params = new HashMap<>();
        // include asks for each order's items with their products, which the item click handler
        // reads.
        params.put("filter[promotion_type_id]", "2");
        params.put("include", "items.product");
        params.put("filter[flag1]", "0");

        params.put("page", mPage + "");//第几页
        DataManager.getInstance().getAllUserOrders(new DefaultSingleObserver<HttpResult<List<MyOrderDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<MyOrderDto>> dto) {
                dissLoadDialog();
                setData(dto);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Both indicators are finished because the failed request may have come from
                // either a refresh or a load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Undoes the load-more increment: if page 3 fails, mPage returns to 2 and the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage = mPage - 1;
                }
            }
        }, params);
    }
}
