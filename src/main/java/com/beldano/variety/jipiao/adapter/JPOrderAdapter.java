/*
 * Shows air-ticket orders in a list, one JPOrderInfo per row. For each row, convert fills the
 * route, time, flight and passenger texts from the first flight, and from the second flight for
 * round trips. It then colours the status and chooses icons from the order-status text. Last, it
 * maps that status text to a number that decides which action buttons appear and with what labels.
 * Clicks on the content areas and buttons go back to the host through BaseQuickAdapter's
 * child-click registration. A private helper also wires a nested goods list whose row clicks open
 * an order-detail screen, picked by promotion type.
 */
package com.beldano.variety.jipiao.adapter;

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
import com.beldano.variety.jipiao.entity.JPOrderInfo;
import com.beldano.variety.tuniu.order.MenPiaoOrderDetailActivity;
import com.beldano.variety.tuniu.order.MenPiaoOrderGoodsListAdapter;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.grab.MyGrabOrderDetailActivity;

import java.util.List;

public class JPOrderAdapter extends BaseQuickAdapter<JPOrderInfo, BaseViewHolder> {

    /**
     * Starts with no data and stores the given context in mContext, so the helper below can use it
     * to build intents and layout managers.
     */
    public JPOrderAdapter(Context context) {
        super(R.layout.jipiao_item_order_fragment, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JPOrderInfo item) {
        // Both action buttons are hidden here on every bind, before the status switch shows the
        // right ones. A recycled row therefore never keeps buttons from the order it showed
        // before.
        helper.addOnClickListener(R.id.item_order_content)
                .addOnClickListener(R.id.item_order_content_return)
                .addOnClickListener(R.id.ll_bg)
                .setGone(R.id.tv_button_1, false)
                .setGone(R.id.tv_button_2, false)
                .addOnClickListener(R.id.tv_button_1)
                .addOnClickListener(R.id.tv_button_2);

        // Joins the passenger names, each followed by one space, so passengers "A" and "B" give "A
        // B ". The result is empty when there is no tourist list, and it is only shown when there
        // is at least one flight.
        String nameStr = "";
        if (item.touristInfo != null && item.touristInfo.size() > 0) {
            for (JPOrderInfo.TouristInfo touristInfo : item.touristInfo) {
                nameStr += touristInfo.name + " ";
            }
        }

        // The amount is shown as it comes, after a "¥" prefix, with no rounding or formatting.
        helper.setText(R.id.tv_price, "¥" + item.amoutPrice);
        helper.setText(R.id.status_tv, item.orderStatus);
        List<JPOrderInfo.FlightInfo> flightList = item.flightList;
        // All route, time and passenger texts depend on the flight list. With no flights, these
        // views keep whatever they showed before.
        if (flightList != null && flightList.size() > 0) {
            helper.setText(R.id.tv_name, flightList.get(0).orgCityName);
            helper.setText(R.id.tv_name_end, flightList.get(0).dstCityName);
            helper.setText(R.id.time_tv, flightList.get(0).departureDate + " " + flightList.get(0).departureTime);
            helper.setText(R.id.yuding_count_tv, flightList.get(0).flightNo + " " + flightList.get(0).departureAirport + flightList.get(0).terminalDeparture + "出发");

            helper.setText(R.id.qucheng_name_tv, nameStr);

            // flightType "1" means a one-way trip, so the return block is hidden. Any other value
            // is treated as a round trip: the second flight fills the return block, and the same
            // passenger names are repeated there.
            if (item.flightType.equals("1")) {
                //单程
                helper.setGone(R.id.item_order_content_return, false);
            } else {
                //往返
                helper.setText(R.id.tv_name_return, flightList.get(1).orgCityName);
                helper.setText(R.id.tv_name_end_return, flightList.get(1).dstCityName);
                helper.setText(R.id.time_tv_return, flightList.get(1).departureDate + " " + flightList.get(1).departureTime);
                helper.setText(R.id.yuding_count_tv_return, flightList.get(1).flightNo + " " + flightList.get(1).departureAirport + flightList.get(1).terminalDeparture + "出发");
                helper.setText(R.id.fancheng_name_tv, nameStr);
                helper.setGone(R.id.item_order_content_return, true);
            }
        }


        helper.addOnClickListener(R.id.rl_bg);

        // Status colours: orange for orders waiting for payment, confirmation or seat holding;
        // green for confirmed, completed or issuing; translucent grey for cancelled or refunded.
        // contains() also catches "出票中（已确认）", which goes green. Any other status leaves the colour
        // unchanged.
        if (item.orderStatus.equals("待付款") || item.orderStatus.equals("待确认") || item.orderStatus.equals("占位中")) {
            helper.setTextColor(R.id.status_tv, Color.parseColor("#FF6C00"));
        } else if (item.orderStatus.contains("已确认") || item.orderStatus.equals("已完成") || item.orderStatus.contains("出票中")) {
            helper.setTextColor(R.id.status_tv, Color.parseColor("#4CBFA7"));
        } else if (item.orderStatus.equals("已取消") || item.orderStatus.equals("已退票")) {
            helper.setTextColor(R.id.status_tv, Color.parseColor("#80999999"));
        }


        ImageView iv_order_item_content_type_imgview = helper.getView(R.id.iv_img);
        ImageView title_type_img = helper.getView(R.id.title_type_img);
        ImageView title_type_img_return = helper.getView(R.id.title_type_img_return);

        // Cancelled orders dim the city names and price with 0x80 alpha and switch to the
        // cancelled icon set for both the outbound and return blocks. Every other status sets the
        // full-opacity colours and the normal icons back, which matters for recycled rows.
        if (item.orderStatus.contains("已取消")) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#80333333"));
            helper.setTextColor(R.id.tv_name_end, Color.parseColor("#80333333"));
            iv_order_item_content_type_imgview.setImageResource(R.mipmap.jipiao_icon_jipdd_quxiao);
            title_type_img.setImageResource(R.mipmap.jipiao_img_wangfan);
            helper.setTextColor(R.id.tv_price, Color.parseColor("#80333333"));

            helper.setTextColor(R.id.tv_name_return, Color.parseColor("#80333333"));
            helper.setTextColor(R.id.tv_name_end_return, Color.parseColor("#80333333"));
            title_type_img_return.setImageResource(R.mipmap.jipiao_img_wangfan);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ff333333"));
            helper.setTextColor(R.id.tv_name_end, Color.parseColor("#ff333333"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#ff333333"));
            iv_order_item_content_type_imgview.setImageResource(R.mipmap.jipiao_icon_jipdd);
            title_type_img.setImageResource(R.mipmap.jipiao_icon_dancheng_jiantou);
            helper.setTextColor(R.id.tv_name_return, Color.parseColor("#ff333333"));
            helper.setTextColor(R.id.tv_name_end_return, Color.parseColor("#ff333333"));
            title_type_img_return.setImageResource(R.mipmap.jipiao_icon_dancheng_jiantou);
        }

        // Turns the status text into a button-layout code. "待确认" keeps the initial 0 and so gets
        // the same cancel/pay buttons as codes 1 and 2. Any text not listed becomes -1, which
        // matches no case below, so both buttons stay hidden from the reset above.
        int orderType = 0;
        switch (item.orderStatus) {
            case "待付款":
                orderType = 1;
                break;
            case "占位中":
                orderType = 2;
                break;
            case "待确认":
                break;
            case "已确认":
                orderType = 3;
                break;
            case "出票中（已确认）":
                orderType = 4;
                break;
            case "出票中":
                orderType = 5;
                break;
            case "已完成":
                orderType = 6;
                break;
            case "已取消":
                orderType = 7;
                break;
            case "已退票":
                orderType = 8;
                break;
            default:
                orderType = -1;
                break;
        }

        // Sets the button layout. Codes 0–2 show cancel and pay. Codes 3–5 show only "再订一张". Code
        // 6 shows the refund and rebooking customer-service buttons. Codes 7–8 show only "再订一张".
        switch (orderType) {
            case 0:
            case 1:
            case 2:
                helper.setVisible(R.id.tv_button_1, true)
                        .setVisible(R.id.tv_button_2, true)
                        .setText(R.id.tv_button_1, "取消订单")
                        .setText(R.id.tv_button_2, "立即支付");
                break;
            // Case 3 has no break, so it runs the case 4 code.
            case 3:

            case 4:
                helper.setVisible(R.id.tv_button_1, true)
                        .setText(R.id.tv_button_1, "再订一张");
                helper.getView(R.id.tv_button_2).setVisibility(View.GONE);
                break;
            case 5:
                helper.setVisible(R.id.tv_button_1, true)
                        .setText(R.id.tv_button_1, "再订一张");
                helper.getView(R.id.tv_button_2).setVisibility(View.GONE);
                break;
            case 6:
                helper.setVisible(R.id.tv_button_1, true)
                        .setText(R.id.tv_button_1, "退票客服");
                helper.setVisible(R.id.tv_button_2, true)
                        .setText(R.id.tv_button_2, "改签客服");
                break;
            case 7:
            case 8:
                helper.setVisible(R.id.tv_button_1, true)
                        .setText(R.id.tv_button_1, "再订一张");
                ((TextView) helper.getView(R.id.tv_button_2)).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Gives rv a vertical LinearLayoutManager and a MenPiaoOrderGoodsListAdapter over mGoodList. A
     * child click on rl_bg opens the grab-ticket detail screen when promotion_type_id is "2", and
     * the general detail screen otherwise. Both receive the order id and type, and the grab screen
     * also receives flag1. When dto is null, the click does nothing.
     */
    private void setGoodsListData(RecyclerView rv, List<MyOrderItemDto> mGoodList, MyOrderDto dto) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        MenPiaoOrderGoodsListAdapter adapter = new MenPiaoOrderGoodsListAdapter(mGoodList);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            switch (view.getId()) {
                case R.id.rl_bg:
                    if (dto != null) {
                        if (TextUtil.isNotEmpty(dto.promotion_type_id) && dto.promotion_type_id.equals("2")) {
                            //抢票订单详情
                            Intent intent_order = new Intent(mContext, MyGrabOrderDetailActivity.class);
                            intent_order.putExtra("id", dto.getId());
                            intent_order.putExtra("flag", dto.flag1);
                            intent_order.putExtra("intent_type", dto.getType());
                            mContext.startActivity(intent_order);
                        } else {
                            Intent intent_order = new Intent(mContext, MenPiaoOrderDetailActivity.class);
                            intent_order.putExtra("id", dto.getId());
                            //订单类型
                            intent_order.putExtra("intent_type", dto.getType());
                            mContext.startActivity(intent_order);
                        }
                    }
                    break;
            }
        });
    }
}
