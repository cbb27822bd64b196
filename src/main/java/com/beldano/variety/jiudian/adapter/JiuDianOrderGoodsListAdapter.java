/*
 * Binds hotel order entries to goods-list rows showing hotel name, check-in, status, room count
 * and total price, and registers the row background for child clicks. It follows the same row
 * binding as JiuDianOrderAdapter but has no action buttons and no greyed cancelled state.
 */
package com.beldano.variety.jiudian.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelOrderInfoEntity;

import java.util.List;

public class JiuDianOrderGoodsListAdapter extends BaseQuickAdapter<HotelOrderInfoEntity, BaseViewHolder> {

    public JiuDianOrderGoodsListAdapter(List<HotelOrderInfoEntity> order) {
        super(R.layout.jiudian_item_order_goods_list, order);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelOrderInfoEntity item) {

        helper
                .setText(R.id.tv_name, item.hotelInfo.hotelName)
                .setText(R.id.time_tv, "入住时间 " + item.checkin)
                .setText(R.id.status_tv, item.orderStatus)
                .setText(R.id.yuding_count_tv, "预定房数："+item.numberofRooms+"间")
                .setText(R.id.tv_price, "¥" + item.totalPrice);
        helper.addOnClickListener(R.id.rl_bg);
        // Awaiting payment is orange, confirmed or completed green, cancelled grey; any other
        // status sets no colour here.
        if (item.orderStatus.equals("待付款")){
            //待付款
            helper.setTextColor(R.id.status_tv, Color.parseColor("#FF6C00"));

        }else if (item.orderStatus.equals("已确认") || item.orderStatus.equals("已完成")){
            //已确认
            helper.setTextColor(R.id.status_tv,Color.parseColor("#4CBFA7"));
        }else if (item.orderStatus.equals("已取消")){
            //已取消
            helper.setTextColor(R.id.status_tv,Color.parseColor("#999999"));
        }
    }

}
