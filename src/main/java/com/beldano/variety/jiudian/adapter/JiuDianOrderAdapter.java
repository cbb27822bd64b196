/*
 * Binds hotel order entries to order-list rows showing hotel name, check-in, status, room count
 * and total price, with the status string setting text colours and choosing which action buttons
 * appear. convert first maps the status to a button code and then maps that code to button texts
 * and visibility. Clicks on the content area, both buttons and the background are registered with
 * the base adapter, so the hosting screen handles them through its child-click listener.
 * setGoodsListData attaches a nested list driven by JiuDianOrderGoodsListAdapter.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelOrderInfoEntity;

import java.util.ArrayList;

public class JiuDianOrderAdapter extends BaseQuickAdapter<HotelOrderInfoEntity, BaseViewHolder> {


    public JiuDianOrderAdapter(Context mContext) {
        // Starts with no data; rows appear only once the base adapter is given a list. mContext is
        // the field inherited from the base adapter.
        super(R.layout.jiudian_item_order_fragment, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelOrderInfoEntity item) {
        helper.addOnClickListener(R.id.item_order_content);
        // Both buttons are hidden first because row holders are reused; the later switch shows
        // only what the status needs, and an unrecognised status leaves both hidden.
        helper.setGone(R.id.tv_button_1, false);
        helper.setGone(R.id.tv_button_2, false);
        helper.addOnClickListener(R.id.tv_button_1).addOnClickListener(R.id.tv_button_2);
        helper
                .setText(R.id.tv_name, item.hotelInfo.hotelName)
                .setText(R.id.time_tv, "入住时间：" + item.checkin)
                .setText(R.id.status_tv, item.orderStatus)
                .setText(R.id.yuding_count_tv, "预定房数：" + item.numberofRooms + "间")
                .setText(R.id.tv_price, "¥" + item.totalPrice);
        helper
                .addOnClickListener(R.id.rl_bg);
        if (item.orderStatus.equals("待付款")) {
            //待付款
            helper.setTextColor(R.id.status_tv, Color.parseColor("#FF6C00"));

        } else if (item.orderStatus.equals("已确认") || item.orderStatus.equals("已完成")) {
            //已确认
            helper.setTextColor(R.id.status_tv, Color.parseColor("#4CBFA7"));
        } else if (item.orderStatus.equals("已取消")) {
            //已取消
            helper.setTextColor(R.id.status_tv, Color.parseColor("#999999"));
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        // Uses contains rather than equals, so any status text holding the cancelled word greys
        // the name and price and switches to the grey icon.
        if (item.orderStatus.contains("已取消")) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#80333333"));
            imageView.setImageResource(R.mipmap.tuniu_menpiao_icon_hui);
            helper.setTextColor(R.id.tv_price, Color.parseColor("#80333333"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ff333333"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#ff333333"));
            imageView.setImageResource(R.mipmap.tuniu_menpiao_icon);
        }
        int button;
        // Status to code: awaiting payment 0, confirmed 1, confirming 2, hotel confirming 3,
        // confirmation failed 4, completed 5, cancelled 6, anything else -1. Example: a completed
        // order gives 5, which shows a single rebook button.
        switch (item.orderStatus) {
            case "待付款":
                //取消订单
                button = 0;
                break;
            case "确认中":
                //联系客服
                button = 2;

                break;
            case "酒店确认中":
                //联系客服
                button = 3;

                break;
            case "确认失败":
                //联系客服
                button = 4;

                break;
            case "已确认":
                //联系客服
                button = 1;

                break;
            case "已完成":
                //再次预定
                button = 5;

                break;
            case "已取消":
                //再次预定
                button = 6;

                break;
            default:
                button = -1;

        }
        switch (button) {
            // Only the awaiting-payment code shows both buttons, cancel and pay now.
            case 0:
                //取消订单
                helper.setVisible(R.id.tv_button_1, true).setVisible(R.id.tv_button_2, true).setText(R.id.tv_button_1, "取消订单").setText(R.id.tv_button_2, "立即支付");
                break;
            // Codes 1 to 4 share the contact-service button, and the second button is hidden
            // again.
            case 1:
            case 2:
            case 3:
            case 4:
                //联系客服
                helper.setVisible(R.id.tv_button_1, true).setText(R.id.tv_button_1, "联系客服");
                ((TextView) helper.getView(R.id.tv_button_2)).setVisibility(View.GONE);
                break;

            // Cancelled and completed orders both offer only rebooking.
            case 6:
            case 5:
                //再次预定
                helper.setVisible(R.id.tv_button_1, true).setText(R.id.tv_button_1, "再次预定");
                ((TextView) helper.getView(R.id.tv_button_2)).setVisibility(View.GONE);
                break;


        }


    }

    /**
     * Lays the given RecyclerView out vertically and attaches a goods adapter over a new empty
     * list, so the nested list starts with no rows.
     */
    private void setGoodsListData(RecyclerView rvGoodsList, HotelOrderInfoEntity entity) {
        Log.e("TAG", "========setGoodsListData===========");
        //设置数据
        rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ArrayList<HotelOrderInfoEntity> list = new ArrayList<>();

        JiuDianOrderGoodsListAdapter goodsListAdapter = new JiuDianOrderGoodsListAdapter(list);
        rvGoodsList.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemChildClickListener((adapter, view, position) -> view.getId());
    }

}
