package com.beldano.variety.gentuanyou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYOrderAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYToursOrderInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * One status tab of the tour order list: the caller's tour orders of that status (paged), a row
 * opens the order's detail (which pays), "取消订单" cancels after a confirmation. The package order
 * list (GenTuanYouDongTaiOrderFragment) is this list with its own rows, detail and server kind.
 */
@SuppressLint("ValidFragment")
public class GenTuanYouOrderFragment extends BaseFragment {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private String type = "";
    BaseQuickAdapter<?, BaseViewHolder> mAdapter;
    private int mPage = 1;
    private boolean ishow;

    public GenTuanYouOrderFragment() {
    }

    public GenTuanYouOrderFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jiudian_fragment_order_list;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String orderId = orderIdAt(position);
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            if (text.equals("取消订单")) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle("取消订单");
                dialog.setMessage("您确定要取消该订单吗？");
                dialog.setCancelable(false);
                dialog.setYesOnclickListener("是", () -> {
                    dialog.dismiss();
                    cancelOrder(orderId);
                });
                dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                });
                dialog.show();
            } else if (!text.equals("删除订单")) {
                Intent intent = new Intent(getContext(), detailActivity());
                intent.putExtra("OrderId", orderId);
                startActivity(intent);
            }
        });
    }

    /** The adapter of this list's rows: tour orders. */
    protected BaseQuickAdapter<?, BaseViewHolder> createAdapter() {
        return new GTYOrderAdapter(getActivity());
    }

    /** The id of the order in the row at position. */
    protected String orderIdAt(int position) {
        return ((GTYOrderAdapter) mAdapter).getItem(position).orderId;
    }

    /** The screen a row opens with the order's id: the tour order's detail. */
    protected Class<?> detailActivity() {
        return GenTuanYouOrderDetailActivity.class;
    }

    /** The server's kind of order, in the paths of the list and of the cancel. */
    protected String kind() {
        return "tours";
    }

    /**
     * Asks for one page of this list. The observer's type argument names the row type the answer
     * is read as, so each list makes its own observer and hands the answer to showOrders/showError.
     */
    protected void requestOrders(HashMap<String, String> params) {
        DataManager.getInstance().getMyTicketOrderList(new DefaultSingleObserver<HttpResult<List<GTYToursOrderInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYToursOrderInfo>> result) {
                showOrders((GTYOrderAdapter) mAdapter, result);
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        }, kind(), params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the first resume follows initData's load; later ones (back from detail or payment) reload
        if (ishow) {
            mPage = 1;
            loadData();
        } else {
            ishow = true;
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            loadData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            loadData();
        });
    }

    /** The status text a tab lists; the first tab lists all. */
    static String status(String type) {
        switch (type == null ? "" : type) {
            case "type_payment":
                return "待付款";
            case "type_delivery":
                return "已确认";
            case "type_receive":
                return "已完成";
            case "type_evaluate":
                return "已取消";
            default:
                return null;
        }
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        if (status(type) != null) {
            params.put("filter[orderStatus]", status(type));
        }
        params.put("page", mPage + "");
        requestOrders(params);
    }

    /** Shows a page of the list: the first replaces the rows, later ones add to them. */
    protected <T> void showOrders(BaseQuickAdapter<T, BaseViewHolder> adapter, HttpResult<List<T>> result) {
        if (getActivity() == null || mRefreshLayout == null) {
            return;
        }
        if (mPage <= 1) {
            adapter.setNewData(result.getData());
            if (result.getData() == null || result.getData().isEmpty()) {
                adapter.setEmptyView(new EmptyView(getActivity()));
            }
        } else {
            adapter.addData(result.getData());
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (result.getMeta() != null && result.getMeta().getPagination() != null
                && result.getMeta().getPagination().getTotal_pages() <= result.getMeta().getPagination().getCurrent_page()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Ends the refresh or load-more and shows why the page failed. */
    protected void showError(Throwable e) {
        if (mPage > 1) {
            mPage--;
        }
        if (getActivity() == null || mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
    }

    private void cancelOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().cancelTourOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                mPage = 1;
                loadData();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, kind(), orderId, new HashMap<String, String>());
    }
}
