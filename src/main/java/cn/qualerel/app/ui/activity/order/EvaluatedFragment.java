/*
 * Lists orders in the to-evaluate tab, using EvaluateDataSource through MVCSwipeRefreshHelper, and
 * reloads them each time the fragment resumes. The list has no row-tap handler; only its child
 * buttons react, opening either the refund page or the comment page for that order. mvcHelper is
 * built in initData, which onInflateView calls, and onResume depends on it.
 */
package cn.qualerel.app.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.api.entity.AllOrderEntity;
import cn.qualerel.app.ui.activity.order.adapter.EvaluateAdapter;
import cn.qualerel.app.ui.activity.order.datasoures.EvaluateDataSource;
import cn.qualerel.app.ui.activity.shop.CommentActivity;
import cn.qualerel.app.ui.activity.shop.RefundApplyActivity;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EvaluatedFragment extends BaseFragment {
    private EvaluateAdapter evaluateAdapter;
    private MVCSwipeRefreshHelper mvcHelper;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_evaluated;
    }

    @Override
    public void onInflateView(View mContainerView) {
        super.onInflateView(mContainerView);
        recyclerView = (RecyclerView) mContainerView.findViewById(R.id.recyclerView);
        swipeLayout = (SwipeRefreshLayout) mContainerView.findViewById(R.id.swipeLayout);
        initData();
    }

    protected void initData() {
        evaluateAdapter = new EvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Same wiring as the all-orders list: the helper loads pages from the data source into the
        // adapter that the RecyclerView displays.
        mvcHelper = new MVCSwipeRefreshHelper<List<AllOrderEntity>>(swipeLayout);
        mvcHelper.setDataSource(new EvaluateDataSource());
        mvcHelper.setAdapter(evaluateAdapter);
        recyclerView.setAdapter(evaluateAdapter);

        // Only child-view clicks are handled; tapping the rest of a row does nothing.
        evaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tiokuanDetail:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("mall_type",evaluateAdapter.getData().get(position).getType());
                        bundle2.putString("RefundApplyActivity_orderID",evaluateAdapter.getData().get(position).getId());
                        // The Apply flag is true only when the status is exactly "shipped"; a null
                        // status would throw here.
                        bundle2.putBoolean("RefundApplyActivity_orderID_Apply",evaluateAdapter.getData().get(position).getStatus().equals("shipped"));
                        showActivity(RefundApplyActivity.class, bundle2);
                        break;

                    case R.id.pingjia:
                        Bundle bundle = new Bundle();
                        // The comment page receives the shop id, order id and shop name, so
                        // getShop() must be non-null for a row showing this button.
                        bundle.putString("id",evaluateAdapter.getData().get(position).getShop_id());
                        bundle.putString("orderId", evaluateAdapter.getData().get(position).getId());
                        bundle.putString("name",evaluateAdapter.getData().get(position).getShop().getShop_name());
                        showActivity(CommentActivity.class,bundle);
                        break;

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume means a comment or refund made on the next screen shows up once the
        // user comes back.
        mvcHelper.refresh();
    }
}
