/*
 * Binds MenPiaoOrderInfoEntity rows for the ticket order list. For each row, convert fills in the
 * product name, use date, status text, ticket count and price, and registers child click ids for
 * the host screen. It then colours the row from the status text and shows action buttons chosen by
 * turning the exact status string into a numeric type. setGoodsListData sets up a nested vertical
 * list of MyOrderItemDto items whose rl_bg taps open one of two order detail screens, chosen from
 * the MyOrderDto's promotion type.
 */
package com.beldano.variety.tuniu.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.tuniu.entitys.MenPiaoOrderInfoEntity;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.grab.MyGrabOrderDetailActivity;

import java.util.List;

/**
 * 我的订单adapter
 */

public class MenPiaoOrderAdapter extends BaseQuickAdapter<MenPiaoOrderInfoEntity, BaseViewHolder> {

    public MenPiaoOrderAdapter(Context context) {
        // Starts with no data; rows arrive later through the base adapter's data methods. mContext
        // is the base class field, used here to start activities.
        super(R.layout.tuniu_menpiao_item_order_fragment, null);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, MenPiaoOrderInfoEntity info) {
        // Registering these ids makes taps on them reach whatever OnItemChildClickListener the
        // host sets, with the row position.
        holder.addOnClickListener(R.id.item_order_content).addOnClickListener(R.id.ll_bg);

        // Both buttons are reset to gone on every bind because holders are recycled; the switch
        // below shows only the ones the status needs, and an unknown status leaves both hidden.
        holder.setGone(R.id.tv_button_1,false)
                .setGone(R.id.tv_button_2,false)
                .addOnClickListener(R.id.tv_button_1)
                .addOnClickListener(R.id.tv_button_2);

        holder.setText(R.id.tv_name,info.productName)
                 .setText(R.id.time_tv,"使用日期："+info.planDate)
                .setText(R.id.status_tv, info.orderStatus)
                .setText(R.id.yuding_count_tv,"门票数量："+info.bookNumber+"张")
                .setText(R.id.tv_price,"¥"+info.amoutPrice);

        holder.addOnClickListener(R.id.rl_bg);

        // Pending states are orange and confirmed or finished ones are green. contains is used for
        // "已确认", so "出票中（已确认）" is green too.
        if (info.orderStatus.equals("待付款")||info.orderStatus.equals("待确认")){
            holder.setTextColor(R.id.status_tv, Color.parseColor("#FF6C00"));
        }else if (info.orderStatus.contains("已确认")||info.orderStatus.equals("已完成")){
            holder.setTextColor(R.id.status_tv, Color.parseColor("#4CBFA7"));
        }else if (info.orderStatus.equals("已取消")){
            holder.setTextColor(R.id.status_tv, Color.parseColor("#80999999"));
        }



        ImageView imageView = holder.getView(R.id.iv_img);
        // Cancelled rows get a grey icon, and their name and price use an alpha prefix of 80,
        // which makes them semi-transparent; other rows are fully opaque.
        if (info.orderStatus.contains("已取消")){
            holder.setTextColor(R.id.tv_name, Color.parseColor("#80333333"));
            imageView.setImageResource(R.mipmap.tuniu_menpiao_icon_hui);
            holder.setTextColor(R.id.tv_price, Color.parseColor("#80333333"));

        }else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff333333"));
            holder.setTextColor(R.id.tv_price, Color.parseColor("#ff333333"));
            imageView.setImageResource(R.mipmap.tuniu_menpiao_icon);
        }

        // The status text is turned into a code: for example "出票中（已确认）" gives 3, which shares a
        // branch with 2 and 4. A status not listed stays -1 and matches no case.
        int type = -1;
        switch (info.orderStatus){
            case "待确认":
                type = 0;
                break;
            case "待付款":
                type = 1;
                break;
            case "已确认":
                type = 2;
                break;
            case "出票中（已确认）":
                type = 3;
                break;
            case "已完成":
                type = 4;
                break;
            case "已取消":
                type = 5;
                break;
        }

        switch (type){
            case 0:
            case 1:
                // Codes 0 and 1 (awaiting confirmation or payment) show two buttons: cancel order
                // and pay now.
                holder.setVisible(R.id.tv_button_1,true)
                        .setVisible(R.id.tv_button_2,true);
                holder.setText(R.id.tv_button_1,"取消订单")
                        .setText(R.id.tv_button_2,"立即支付");
                break;

            case 2:
            case 3:
            case 4:
                // Codes 2 to 4 show only a refund button, and the second button is hidden
                // explicitly.
                holder.setVisible(R.id.tv_button_1,true);
                holder.setText(R.id.tv_button_1,"退票");

                TextView tv2 = holder.getView(R.id.tv_button_2);
                tv2.setVisibility(View.GONE);
                break;

            case 5:
                // Cancelled orders show only a delete button.
                holder.setVisible(R.id.tv_button_1,true)
                        .setText(R.id.tv_button_1,"删除订单");
                TextView tv21 = holder.getView(R.id.tv_button_2);
                tv21.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Sets up a nested vertical list of order items, where tapping an item's rl_bg opens a detail
     * screen for orderDto. Nothing opens when orderDto is null.
     */
    private void setGoodsListData(RecyclerView mRecyclerView, List<MyOrderItemDto> data, MyOrderDto orderDto) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        MenPiaoOrderGoodsListAdapter orderGoodsListAdapter = new MenPiaoOrderGoodsListAdapter(data);
        mRecyclerView.setAdapter(orderGoodsListAdapter);
        orderGoodsListAdapter.setOnItemChildClickListener((adapter,view,position)->{
            if (view.getId() == R.id.rl_bg){
                if (orderDto != null) {
                    // The emptiness check runs before equals so a null promotion_type_id is
                    // skipped; only "2" routes to MyGrabOrderDetailActivity, which also receives
                    // flag1.
                    if(TextUtil.isNotEmpty(orderDto.promotion_type_id) && orderDto.promotion_type_id.equals("2")){
                        Intent intent = new Intent(mContext, MyGrabOrderDetailActivity.class);
                        intent.putExtra("id", orderDto.getId());
                        intent.putExtra("flag", orderDto.flag1);
                        intent.putExtra("intent_type", orderDto.getType());
                        mContext.startActivity(intent);
                    } else {
                        // All other promotion types open MenPiaoOrderDetailActivity with the order
                        // id and type.
                        Intent intent = new Intent(mContext, MenPiaoOrderDetailActivity.class);
                        intent.putExtra("id", orderDto.getId());
                        intent.putExtra("intent_type", orderDto.getType());
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }


}
