/*
 * A subclass of the tour order list that fills in the parent's hooks for package orders: the row
 * adapter, how a row's order id is read, which detail screen opens, the server kind dpack, and the
 * list request. requestOrders fetches the list for kind dpack with the parent's params. It passes
 * a success to showOrders and an error to showError, both on the parent.
 */
package com.beldano.variety.gentuanyou;

import android.annotation.SuppressLint;

import com.beldano.variety.gentuanyou.adapter.GTYOrderDongTaiAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDongTaiOrderInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * One status tab of the package (bundled hotel) order list: the caller's package orders of that
 * status (paged), a row opens the order's detail (which pays), "取消订单" cancels after a
 * confirmation. The tour order list with package rows, detail and server kind.
 */
@SuppressLint("ValidFragment")
public class GenTuanYouDongTaiOrderFragment extends GenTuanYouOrderFragment {

    /**
     * Empty constructor so the system can recreate the fragment; the other constructor passes its
     * type to the parent.
     */
    public GenTuanYouDongTaiOrderFragment() {
    }

    public GenTuanYouDongTaiOrderFragment(String type) {
        super(type);
    }

    @Override
    protected BaseQuickAdapter<?, BaseViewHolder> createAdapter() {
        return new GTYOrderDongTaiAdapter(getActivity());
    }

    @Override
    protected String orderIdAt(int position) {
        // Casts to the adapter that createAdapter made, so the two must stay in step.
        return ((GTYOrderDongTaiAdapter) mAdapter).getItem(position).orderId;
    }

    @Override
    protected Class<?> detailActivity() {
        return GenTuanYouDongTaiOrderDetailActivity.class;
    }

    @Override
    protected String kind() {
        // Also passed as the kind in requestOrders, so the list request and the parent read the
        // same value.
        return "dpack";
    }

    @Override
    protected void requestOrders(HashMap<String, String> params) {
        // getMyTicketOrderList also serves this list; the kind argument selects package orders.
        DataManager.getInstance().getMyTicketOrderList(new DefaultSingleObserver<HttpResult<List<GTYDongTaiOrderInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYDongTaiOrderInfo>> result) {
                showOrders((GTYOrderDongTaiAdapter) mAdapter, result);
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        }, kind(), params);
    }
}
