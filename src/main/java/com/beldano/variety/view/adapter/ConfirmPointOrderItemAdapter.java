/*
 * Binds the line items of one shop in a points order over the list given at construction; it sets
 * no click handling.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.MyOrderItemDto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The products of one shop in a points order: title, price in points and quantity.
 */
public class ConfirmPointOrderItemAdapter extends BaseQuickAdapter<MyOrderItemDto, BaseViewHolder> {

    public ConfirmPointOrderItemAdapter(List<MyOrderItemDto> data) {
        super(R.layout.item_order_detail_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderItemDto item) {
        // The price shows the score with a points suffix, and the quantity gets an x prefix: score
        // 200 and qty 2 give "200积分" and "x2".
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, item.getScore() + "积分")
                .setText(R.id.tv_num, "x" + item.getQty());
    }
}
