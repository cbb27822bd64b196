/*
 * Reuses ConfirmOrderActivity's page and order flow for a points exchange, changing only how the
 * preview is read and shown and what goods() carries. checkout() returns an OrderCheckout whose
 * preview() reads the response as PointOrderPreview and fills PointOrderAdapter, then puts that
 * adapter on the list. goods() adds the comment typed into a shop row, so the remark reaches both
 * the preview request and the checkout.
 */
package com.beldano.variety.view.mainfragment.consume;

import com.beldano.variety.bean.OrderShopDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.PointOrderAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Confirming a points exchange: ConfirmOrderActivity's screen and extras (mall_type "point",
 * product_id, stock_id, countBuy, the default address). The order is shown by shop through
 * PointOrderAdapter with its totals in 积分, and the remark typed in a shop's row goes with it;
 * submit places it and pays it with the pay password, the server taking the points.
 */
public class PointOrderActivity extends ConfirmOrderActivity {
    /**
     * Created with the activity itself, so it already exists when the superclass's initView calls
     * checkout().
     */
    private final PointOrderAdapter pointOrderAdapter = new PointOrderAdapter(new ArrayList<>());

    /** The preview as a points order reads it: the goods by shop, and the money still paid (freight). */
    static class PointOrderPreview {
        List<OrderShopDto> shops;
        String total;
    }

    @Override
    OrderCheckout checkout() {
        OrderCheckout checkout = new OrderCheckout(this, this, tv_order_to_name, tv_order_to_phone, tv_order_address_title,
                recycle_confirm_order, tv_price_sum, tv_confirm_order_price) {
            @Override
            void preview() {
                DataManager.getInstance().orderPreview(new DefaultSingleObserver<HttpResult<PointOrderPreview>>() {
                    @Override
                    public void onSuccess(HttpResult<PointOrderPreview> result) {
                        PointOrderPreview order = result.getData();
                        long score = 0;
                        for (OrderShopDto shop : order.shops) {
                            // Points are summed over the shops: scores "300" and "200" give 500,
                            // shown as 500积分.
                            score += Long.parseLong(shop.getScore());
                        }
                        pointOrderAdapter.setNewData(order.shops);
                        tv_price_sum.setText(score + "积分");
                        // The money part shows only when total is above zero: total "8.00" reads
                        // 500积分 + ¥8.00, while total "0" reads just 500积分.
                        tv_confirm_order_price.setText(score + "积分" + (Double.parseDouble(order.total) > 0 ? " + ¥" + order.total : ""));
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                    }
                }, mall_type, goods());
            }
        };
        // Set after the OrderCheckout constructor, which puts its own adapter on this list, so the
        // points adapter is the one shown.
        recycle_confirm_order.setAdapter(pointOrderAdapter);
        return checkout;
    }

    /** The goods, with the remark typed in the shop's row (an exchange holds one product, so one shop). */
    @Override
    public Map<String, Object> goods() {
        Map<String, Object> map = super.goods();
        for (OrderShopDto shop : pointOrderAdapter.getData()) {
            // A later non-empty remark overwrites an earlier one under the single comment key.
            if (TextUtil.isNotEmpty(shop.comment)) {
                map.put("comment", shop.comment);
            }
        }
        return map;
    }
}
