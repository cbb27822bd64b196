/*
 * Renders each group-tour order as a card with the name (prefixed by "【跟团游】" in colour), start and
 * end dates, traveller counts, status, price and an optional hotel line whose price is added to
 * the total. The order status string picks the status colour, a dimmed look for cancelled orders,
 * and which of the two action buttons shows. View holders are reused, so convert first hides both
 * buttons and the payment bar, then shows only what the current status needs. Clicks on the card
 * and on the buttons go to the adapter's item-child click listener.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYToursOrderInfo;
import com.beldano.variety.jiudian.adapter.JiuDianOrderGoodsListAdapter;
import com.beldano.variety.jiudian.entitys.HotelOrderInfoEntity;

import java.util.ArrayList;

public class GTYOrderAdapter extends BaseQuickAdapter<GTYToursOrderInfo, BaseViewHolder> {

    /**
     * Starts with no data and keeps the caller's context, which convert uses to read colour
     * resources.
     */
    public GTYOrderAdapter(Context context) {
        super(R.layout.gentuanyou_item_dongtai_order_fragment, null);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GTYToursOrderInfo item) {
        holder.addOnClickListener(R.id.item_order_content);

        // setGone(false) hides both buttons, so a status not handled in the switch below ends with
        // no buttons rather than buttons left over from a recycled row.
        holder.setGone(R.id.tv_button_1, false).setGone(R.id.tv_button_2, false)
                .addOnClickListener(R.id.tv_button_1).addOnClickListener(R.id.tv_button_2);
        String numStr = "";
        // Counts of zero are left out: 2 adults and 1 child give "2成人\t1儿童", and no travellers
        // leave the text empty.
        if (item.adultCount > 0) {
            numStr += item.adultCount + "成人" + "\t";
        }
        if (item.childCount > 0) {
            numStr += item.childCount + "儿童";
        }
        SpannableString ss = new SpannableString("【跟团游】" + item.productName);
        //第一个参数是要设置的文字颜色，第二个参数是设置的开头位置，第三个参数是设置的结尾的位置，第四个参数是设置的标志位
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.my_color_4cbfa7));


        // The prefix "【跟团游】" is five characters, so span 0 to 5 (end exclusive) colours exactly
        // the prefix and leaves the product name untouched.
        ss.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_name, ss).setText(R.id.time_tv, "开始日期：" + item.departureTime)
                .setText(R.id.end_time_tv, "结束日期：" + item.returnTime)
                .setText(R.id.status_tv, item.orderStatus)
                .setText(R.id.yuding_count_tv, "人数：" + "\t\t" + numStr)
                .setText(R.id.tv_price, "¥" + item.amoutPrice);

        TextView jiudian_name_tv = (TextView) holder.getView(R.id.jiudian_name_tv);
        TextView jiudian_price_tv = (TextView) holder.getView(R.id.jiudian_price_tv);
        // Both hotel views are shown or hidden on every bind, so a reused row never keeps another
        // order's hotel line.
        if (item.dpackOrder != null && item.dpackOrder.data != null) {
            jiudian_name_tv.setVisibility(View.VISIBLE);
            jiudian_price_tv.setVisibility(View.VISIBLE);
            jiudian_name_tv.setText("酒店：" + "\t\t" + item.dpackOrder.data.orderInfo.productName);
            jiudian_price_tv.setText("酒店价格：" + "¥" + item.dpackOrder.data.orderInfo.amoutPrice);
            // This replaces the price set above with tour plus hotel. The tour price string must
            // parse as a number or parseDouble throws; for example, "1200" plus 300 shows
            // "¥1500.0" because the sum is a double.
            holder.setText(R.id.tv_price, "¥" + (Double.parseDouble(item.amoutPrice) + item.dpackOrder.data.orderInfo.amoutPrice));

        } else {
            jiudian_price_tv.setVisibility(View.GONE);
            jiudian_name_tv.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.rl_bg);
        // Exact matches pick the status colour: orange for "待付款", green for "已确认" or "已完成", grey
        // for "已取消". Other statuses get no colour here.
        if (item.orderStatus.equals("待付款")) {
            holder.setTextColor(R.id.status_tv, Color.parseColor("#FF6C00"));
        } else if (item.orderStatus.equals("已确认") || item.orderStatus.equals("已完成")) {
            holder.setTextColor(R.id.status_tv, Color.parseColor("#4CBFA7"));
        } else if (item.orderStatus.equals("已取消")) {
            holder.setTextColor(R.id.status_tv, Color.parseColor("#999999"));
        }

        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        // Any status containing "已取消" dims the name and price to half opacity (alpha 0x80) and
        // swaps in the grey icon. All other statuses restore full colour and the normal icon.
        if (item.orderStatus.contains("已取消")) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#80333333"));
            iv_img.setImageResource(R.mipmap.tuniu_menpiao_icon_hui);
            holder.setTextColor(R.id.tv_price, Color.parseColor("#80333333"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff333333"));
            holder.setTextColor(R.id.tv_price, Color.parseColor("#ff333333"));
            iv_img.setImageResource(R.mipmap.tuniu_menpiao_icon);
        }
        LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.ll_bg);
        ll_bg.setVisibility(View.GONE);
        // Only the first two cases show the ll_bg bar; for every other status it stays gone as set
        // above.
        switch (item.orderStatus) {
            case "待确认"://只显示立即支付按钮
            case "待付款"://只显示立即支付按钮
                // setVisible(false) only makes button 1 invisible, so it is then set to GONE to
                // free its space, leaving just button 2 labelled "立即支付".
                holder.setVisible(R.id.tv_button_1, false).setVisible(R.id.tv_button_2, true)
                        .setText(R.id.tv_button_1, "取消订单").setText(R.id.tv_button_2, "立即支付");
                ll_bg.setVisibility(View.VISIBLE);
                TextView tv_button_1 = (TextView) holder.getView(R.id.tv_button_1);
                tv_button_1.setVisibility(View.GONE);
                break;
            case "确认失败":
            case "确认中":
            case "酒店确认中":
            case "已支付":
            case "已确认":
                // This case and the next show only button 1, labelled "取消订单" or "删除订单", and take
                // button 2 out of the layout.
                holder.setVisible(R.id.tv_button_1, true).setText(R.id.tv_button_1, "取消订单");
                TextView tv_button_2 = (TextView) holder.getView(R.id.tv_button_2);
                tv_button_2.setVisibility(View.GONE);
                break;
            case "已完成":
            case "已取消":
                holder.setVisible(R.id.tv_button_1, true).setText(R.id.tv_button_1, "删除订单");
                TextView tv_button_3 = (TextView) holder.getView(R.id.tv_button_2);
                tv_button_3.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Gives the list a vertical layout and a hotel-goods adapter over a new empty list, so it
     * shows no rows until that list is filled. The child-click handler only reads the clicked
     * view's id.
     */
    private void setGoodsListData(RecyclerView rv, HotelOrderInfoEntity item) {
        Log.e("TAG", "========setGoodsListData===========");
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ArrayList<HotelOrderInfoEntity> GoodsInfoBeanList = new ArrayList<>();
        JiuDianOrderGoodsListAdapter goodsListAdapter = new JiuDianOrderGoodsListAdapter(GoodsInfoBeanList);
        rv.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            view.getId();
        });
    }
}
