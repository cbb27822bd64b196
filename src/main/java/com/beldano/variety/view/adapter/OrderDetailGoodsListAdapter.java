/*
 * Binds the line items of a shop order. The order type given at construction decides, for every
 * row, whether the price column shows points or money.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.MyOrderItemDto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The lines of a shop order: title, price (score for points orders, type "ax") and quantity.
 */
public class OrderDetailGoodsListAdapter extends BaseQuickAdapter<MyOrderItemDto, BaseViewHolder> {
    private final String orderType;

    public OrderDetailGoodsListAdapter(List<MyOrderItemDto> data, String orderType) {
        super(R.layout.item_order_detail_goods, data);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderItemDto item) {
        // The type check tolerates a null type: with type "ax" and score 100 it shows 100, and
        // with any other type and price 9.9 it shows "¥9.9".
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "ax".equals(orderType) ? item.getScore() : "¥" + item.getPrice())
                .setText(R.id.tv_num, "x" + item.getQty());
    }
}
