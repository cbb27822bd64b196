/*
 * Shows the signed-in user's refund list in a pull-to-refresh list and sends taps to other
 * screens. onInflateView binds the two views and then calls initData. initData gives an
 * MVCSwipeRefreshHelper its data source and adapter, and refresh starts the first load. Tapping a
 * row opens either the map screen or the order detail screen. The buttons inside a row open the
 * refund detail, open the shop's goods list, or cancel a pending refund request and reload the
 * list when the cancel succeeds.
 */
package cn.qualerel.app.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.MapViewIntentBean;
import cn.qualerel.app.api.entity.OrderInfoBean;
import cn.qualerel.app.api.entity.OrderRefundDataEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.MapViewActivity;
import cn.qualerel.app.ui.activity.order.adapter.MyOrderRefundAdapter;
import cn.qualerel.app.ui.activity.order.datasoures.MyOrderDataSource;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.RefundApplyActivity;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.utils.OrderUtils;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

public class RefundFragment extends BaseFragment {

    /**
     * Bound in onInflateView; initData uses these views, so it must run after that binding.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    /**
     * Kept as a field so the cancel callback can call refresh on the same helper after a request
     * is withdrawn.
     */
    MVCSwipeRefreshHelper mvcHelper;

    /**
     * Shared by the helper, the RecyclerView and both click listeners; the listeners read rows
     * from its data by adapter position.
     */
    private MyOrderRefundAdapter allOrderAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_refund;
    }

    @Override
    public void onInflateView(View view) {
        super.onInflateView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        // Called only after both findViewById lookups above, because initData uses both views.
        initData();
    }


    protected void initData() {
        allOrderAdapter = new MyOrderRefundAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper(swipeLayout);
        // The helper pulls data from this source and pushes it into the adapter set on the next
        // line.
        mvcHelper.setDataSource(new MyOrderDataSource());
        mvcHelper.setAdapter(allOrderAdapter);
        mvcHelper.refresh();//重新加载数据
        recyclerView.setAdapter(allOrderAdapter);

        // The branch picks both the target screen and the id it receives. When
        // OrderUtils.showBtn_RefundApply accepts the row's status, MapViewActivity gets the row's
        // own id. Otherwise OrderDetailActivity gets the id of the nested order, so
        // getOrder().getData() must be non-null for those rows. Both screens get the row's type
        // and status under the same bundle key.
        allOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (OrderUtils.showBtn_RefundApply(allOrderAdapter.getData().get(position).getStatus())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MapViewActivity_MapViewIntentBean", new MapViewIntentBean(allOrderAdapter.getData().get(position).getType(), allOrderAdapter.getData().get(position).getId(),allOrderAdapter.getData().get(position).getStatus()));
                showActivity(MapViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MapViewActivity_MapViewIntentBean", new MapViewIntentBean(allOrderAdapter.getData().get(position).getType(), allOrderAdapter.getData().get(position).getOrder().getData().getId(),allOrderAdapter.getData().get(position).getStatus()));
                showActivity(OrderDetailActivity.class, bundle);
            }
        });

        allOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tiokuanDetail:
                    //查看详情
                    Bundle bundle = new Bundle();
                    // Opens the refund application screen for the nested order, passing its type
                    // and id along with the boolean flag set to true.
                    bundle.putString("mall_type", allOrderAdapter.getData().get(position).getOrder().getData().getType());
                    bundle.putString("RefundApplyActivity_orderID", allOrderAdapter.getData().get(position).getOrder().getData().getId());
                    bundle.putBoolean("RefundApplyActivity_orderID_Apply", true);
                    showActivity(RefundApplyActivity.class, bundle);
                    break;
                case R.id.buyMore:
                    bundle = new Bundle();
                    // The refund row's shop id becomes the ID extra for the goods list.
                    bundle.putString("ID", allOrderAdapter.getData().get(position).getShop_id());
                    showActivity(CommodityListActivity.class, bundle);
                    break;
                case R.id.quxiao_shenqing://取消申请 申请退款订单的id
                    Map<String,String> mapCancel=new HashMap<>();
                    OrderInfoBean orderInfo = allOrderAdapter.getData().get(position).getOrder().getData();
                    // Every level of the refund info chain is checked, so on a row without a
                    // refund record the cancel button does nothing.
                    if (orderInfo != null && orderInfo.getRefundInfo() != null && orderInfo.getRefundInfo().getData() != null) {
                        // Appending an empty string turns the refund record's id into the String
                        // the call below takes.
                        String id=orderInfo.getRefundInfo().getData().getId()+"";

                        // The access token comes from the logged-in user, so a login must be
                        // present; "take_out" is the same literal the order search sends.
                        ApiFactory.getApiService().cancelRefundApply(User.get().getLoginDto().getAccess_token(),  "take_out", id)
                                .compose(SchedulersCompat.applyIoSchedulers())
                                .safeSubscribe(new LoadingViewObserver<ApiResponse>(RefundFragment.this) {
                                    @Override
                                    protected void onNextInActive(ApiResponse t) {
                                        T.showShort("已取消申请");
                                        // Reloads the list so the row's changed status appears.
                                        mvcHelper.refresh();
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // The base error handling runs first, then the exception
                                        // message is shown.
                                        super.onError(e);
                                        ToastUtils.showToast(e.getMessage());
                                    }
                                });
                    }

                    break;
            }
        });
    }
}
