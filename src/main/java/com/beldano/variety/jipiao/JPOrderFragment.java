/*
 * Lists the flight orders of one status tab, one page at a time. Pull-to-refresh resets to page 1
 * and load-more moves to the next page. loadData builds the status, search and page filters, and
 * its callback either replaces or appends the rows and then ends the gesture. A search broadcast
 * sets the key and reloads the tab whose type it names. Row clicks either cancel after a
 * confirmation, open JiPiaoMainActivity, or open the order's detail with both of its ids. The
 * first load comes from autoRefresh at the end of initListener, so type and mAdapter must already
 * be set by initView.
 */
package com.beldano.variety.jipiao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.entity.JPOrderInfo;
import com.beldano.variety.rong.server.broadcast.BroadcastManager;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.List;

/**
 * One tab of the flight order list. The type key picked at construction fixes the order status
 * this tab lists; the search key from JPOrderActivity's search box narrows the tab it names.
 * A row opens the order's detail, where paying and the other actions live.
 * <p>
 * The rows are bound by {@link OrderRowAdapter} on JPOrderAdapter's row layout: JPOrderAdapter
 * itself keeps a goods-list method (never called) that opens the ticket and grab-order detail
 * screens, so it compiles only once those screens are in the build.
 */
public class JPOrderFragment extends BaseFragment {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Tab key from the arguments. status() maps it to a status, and search broadcasts are matched
     * against it. The empty default keeps both from failing before initView runs.
     */
    private String type = "";
    /**
     * Null until a search broadcast arrives; a null or empty key sends no scope filter.
     */
    private String searchKey;
    /**
     * Page to request next. Load-more raises it before the request, and a failed load-more lowers
     * it again. For example, a failing page 3 leaves 2, so the next load-more asks for 3 again.
     */
    private int mPage = 1;
    private OrderRowAdapter mAdapter;
    private BroadcastReceiver searchReceiver;

    /**
     * Keeps the type in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public JPOrderFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * Used by the framework on recreation; the arguments saved from the other constructor come
     * back with it.
     */
    public JPOrderFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jipiao_fragment_order_list;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderRowAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Both buttons and the row content report through this one listener. The case is chosen by
        // the clicked view's text, and a view that is not a TextView reads as empty. So 立即支付, the
        // row content and any other text all open the detail screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JPOrderInfo item = mAdapter.getItem(position);
            String label = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            if (label.equals("取消订单")) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle("取消订单");
                dialog.setMessage("您确定要取消该订单吗？");
                dialog.setYesOnclickListener("是", () -> {
                    dialog.dismiss();
                    // The item is taken at click time. After a successful cancel the list reloads
                    // from page 1.
                    cancelOrder(item.orderId);
                });
                dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                });
                dialog.show();
            } else if (label.equals("再订一张")) {
                gotoActivity(JiPiaoMainActivity.class);
            } else {
                Intent intent = new Intent(getActivity(), JPOrderDetailActivity.class);
                // The detail screen gets both the order id and the source order id.
                intent.putExtra("orderId", item.orderId);
                intent.putExtra("sourceOrderId", item.sourceOrderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty: autoRefresh at the end of initListener fires the refresh listener, which loads
     * page 1.
     */
    @Override
    protected void initData() {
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
        // Every tab keeps the key; the tab the key was typed on reloads at once.
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searchKey = intent.getStringExtra("searchKey");
                // A broadcast with no type gives null here, so equals is false and nothing
                // reloads.
                if (type.equals(intent.getStringExtra("type"))) {
                    mPage = 1;
                    loadData();
                }
            }
        };
        // The receiver is registered under this action name and is released again in
        // onDestroyView.
        BroadcastManager.getInstance(getActivity()).addAction("MenPiaoOrderActivity_SearchKey", searchReceiver);
        // Shows the refresh header and fires the refresh listener, which is the only first load of
        // the tab.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after unregistering, so a later onDestroyView does not unregister
        // twice.
        if (searchReceiver != null) {
            requireContext().getApplicationContext().unregisterReceiver(searchReceiver);
            searchReceiver = null;
        }
        super.onDestroyView();
    }

    /** The status text each tab lists; 全部 sends none. */
    private String status() {
        // Keys not listed here, including the all tab's, give null, so no status filter is sent.
        // type must not be null, because a switch on a null String throws.
        switch (type) {
            case "type_share":
                return "待确认";
            case "type_payment":
                return "待付款";
            case "type_delivery":
                return "出票中";
            case "type_receive":
                return "已完成";
            case "type_evaluate":
                return "已取消";
            case "type_refund":
                return "已退票";
            default:
                return null;
        }
    }

    private void loadData() {
        // For tab type_payment with key "MU" on page 2, the query is {filter[orderStatus]=待付款,
        // filter[scopeSearch]=MU, page=2}.
        HashMap<String, String> map = new HashMap<>();
        if (status() != null) {
            map.put("filter[orderStatus]", status());
        }
        if (!TextUtil.isEmpty(searchKey)) {
            map.put("filter[scopeSearch]", searchKey);
        }
        map.put("page", mPage + "");
        DataManager.getInstance().domesticFlightOrderList(new DefaultSingleObserver<HttpResult<List<JPOrderInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<JPOrderInfo>> result) {
                // The view may be gone when the answer arrives. The result is then dropped and
                // mPage is left as it is.
                if (getActivity() == null || mRefreshLayout == null) return;
                // Page 1 replaces the rows, shows EmptyView when the data is null or empty, ends
                // the refresh and enables load-more. Later pages end the load-more and append.
                if (mPage <= 1) {
                    mAdapter.setNewData(result.getData());
                    if (result.getData() == null || result.getData().isEmpty()) {
                        mAdapter.setEmptyView(new EmptyView(getActivity()));
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.finishLoadMore();
                    mAdapter.addData(result.getData());
                }
                // Stops load-more once current_page reaches total_pages, for example page 3 of 3.
                // A missing meta or pagination leaves load-more open.
                if (result.getMeta() != null && result.getMeta().getPagination() != null
                        && result.getMeta().getPagination().getTotal_pages() <= result.getMeta().getPagination().getCurrent_page()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stepped back before the view check, so the counter stays right even when the
                // result is dropped.
                if (mPage > 1) mPage--;
                if (getActivity() == null || mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    private void cancelOrder(String orderId) {
        // On success the list reloads from page 1, so the cancelled order shows its new status or
        // drops out of this tab's filter. A failure only shows the server's message.
        DataManager.getInstance().domesticFlightCancelOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                ToastUtil.showToast("订单已取消");
                mPage = 1;
                loadData();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, orderId, new HashMap<String, String>());
    }

    /** One order: route, flight, travellers, price, status and the buttons its status offers. */
    static class OrderRowAdapter extends BaseQuickAdapter<JPOrderInfo, BaseViewHolder> {

        OrderRowAdapter() {
            super(R.layout.jipiao_item_order_fragment);
        }

        @Override
        protected void convert(BaseViewHolder helper, JPOrderInfo item) {
            // Both buttons are hidden on every bind because rows are recycled. The status check
            // below then shows the buttons it offers.
            helper.addOnClickListener(R.id.item_order_content)
                    .addOnClickListener(R.id.tv_button_1)
                    .addOnClickListener(R.id.tv_button_2)
                    .setGone(R.id.tv_button_1, false)
                    .setGone(R.id.tv_button_2, false)
                    .setText(R.id.tv_price, "¥" + item.amoutPrice)
                    .setText(R.id.status_tv, item.orderStatus);
            // Each traveller's name is followed by a space: travellers A and B give "A B ". A null
            // traveller list gives an empty string.
            String names = "";
            if (item.touristInfo != null) {
                for (JPOrderInfo.TouristInfo touristInfo : item.touristInfo) {
                    names += touristInfo.name + " ";
                }
            }
            // Only the first flight segment fills the route, departure time, flight line and
            // traveller names.
            if (item.flightList != null && item.flightList.size() > 0) {
                JPOrderInfo.FlightInfo flight = item.flightList.get(0);
                helper.setText(R.id.tv_name, flight.orgCityName)
                        .setText(R.id.tv_name_end, flight.dstCityName)
                        .setText(R.id.time_tv, flight.departureDate + " " + flight.departureTime)
                        .setText(R.id.yuding_count_tv, flight.flightNo + " " + flight.departureAirport + flight.terminalDeparture + "出发")
                        .setText(R.id.qucheng_name_tv, names);
            }
            // 待付款 and 待确认 offer cancel and pay. Any other non-null status except 已完成 offers only
            // 再订一张. 已完成 and a null status show no buttons.
            if ("待付款".equals(item.orderStatus) || "待确认".equals(item.orderStatus)) {
                helper.setGone(R.id.tv_button_1, true).setText(R.id.tv_button_1, "取消订单")
                        .setGone(R.id.tv_button_2, true).setText(R.id.tv_button_2, "立即支付");
            } else if (item.orderStatus != null && !"已完成".equals(item.orderStatus)) {
                helper.setGone(R.id.tv_button_1, true).setText(R.id.tv_button_1, "再订一张");
            }
        }
    }
}
