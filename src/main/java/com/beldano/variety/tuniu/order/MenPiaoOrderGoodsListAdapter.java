/*
 * Adapter that fills one list row per MyOrderItemDto for a ticket order. For each item, convert()
 * loads the cover image and writes the title, quantity and a price. Items of type "point" show a
 * score with a 积分 suffix; all others show a ¥ price. It also joins the item's options into one
 * spec line and registers rl_bg for child clicks.
 */
package com.beldano.variety.tuniu.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class MenPiaoOrderGoodsListAdapter extends BaseQuickAdapter<MyOrderItemDto, BaseViewHolder> {
    public MenPiaoOrderGoodsListAdapter(List<MyOrderItemDto> list) {
        super(R.layout.tuniu_menpiao_item_order_goods_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderItemDto item) {
        // Reads item.getProduct().getData().getCover() with no null checks, so every item needs a
        // product with data.
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img),
                item.getProduct().getData().getCover());
        // The null check comes first, so an item with no type falls through to the price branch.
        if (item.getType() != null && item.getType().equals("point")) {
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_cout, "x" + item.getQty())
                    .setText(R.id.tv_price, item.getScore() + "积分");
        } else {
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_cout, "x" + item.getQty())
                    .setText(R.id.tv_price, "¥" + item.getPrice());
        }
        // Taps on rl_bg reach whatever child-click listener is set on this adapter, not a listener
        // of the row itself.
        helper.addOnClickListener(R.id.rl_bg);

        // i marks the first value so that commas go only between values: values "Red" then "L"
        // give "Red,L", and an empty map leaves spec as "".
        int i = 0;
        String spec = "";
        if (item.getOptions() != null) {
            for (String str : item.getOptions().values()) {
                if (i == 0) {
                    spec = str;
                } else {
                    spec = spec + "," + str;
                }
                i++;
            }
            // The spec follows the values() iteration order of the map that getOptions() returns.
            helper.setText(R.id.tv_gg, spec);
        } else {
            // Set explicitly so that a recycled row does not keep the spec of the item it showed
            // before.
            helper.setText(R.id.tv_gg, "");
        }
    }
}
