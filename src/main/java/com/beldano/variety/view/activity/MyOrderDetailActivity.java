/*
 * Loads one mall order by its id extra and fills in its number, status text and total. initData
 * calls DataManager.getMyOrderDetail with the mall type and the id. The status code is turned into
 * text by OrderActivity.status, so this screen and the order list show the same labels. An error
 * only shows a toast and leaves the fields as the layout drew them.
 */
package com.beldano.variety.view.activity;

import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.MallOrderDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

/**
 * One mall order (extras id, and intent_type: the mall type): its number, status and total.
 */
public class MyOrderDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        actionbar.setTitle("订单详情");
    }

    @Override
    public void initData() {
        // A missing intent_type is replaced by "default" when the request is made, so the call
        // always carries a mall type.
        String type = getIntent().getStringExtra("intent_type");
        DataManager.getInstance().getMyOrderDetail(new DefaultSingleObserver<HttpResult<MallOrderDto>>() {
            @Override
            public void onSuccess(HttpResult<MallOrderDto> result) {
                MallOrderDto order = result.getData();
                ((TextView) findViewById(R.id.tv_order_no)).setText("订单号：" + order.no);
                ((TextView) findViewById(R.id.tv_order_status)).setText(OrderActivity.status(order.status));
                ((TextView) findViewById(R.id.tv_order_total)).setText("¥" + order.total);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, type == null ? "default" : type, getIntent().getStringExtra("id"));
    }

    @Override
    public void initListener() {
    }
}
