/*
 * Renders DeliveryNoticeMesssage items in the conversation list as a card with a fixed shipped
 * title, a product name and a rounded product image, and opens the order screen when tapped.
 * newView builds the row and caches its views in a ViewHolder stored as the view's tag. bindView
 * fills those views by parsing the message's raw JSON content as a UserOrederCreateBean.
 */
package com.beldano.variety.rong.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.beldano.variety.R;
import com.beldano.variety.bean.UserOrederCreateBean;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.activity.OrderActivity;

import java.lang.reflect.Type;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 发货通知消息窗口
 */
@ProviderTag(messageContent = DeliveryNoticeMesssage.class, showReadState = true)
public class DeliveryNoticeProvider extends IContainerItemProvider.MessageProvider<DeliveryNoticeMesssage> {
    private static final String TAG = DeliveryNoticeProvider.class.getSimpleName();

    /**
     * Set on each newView call and later used by onItemClick, so a click starts the activity from
     * the context of the most recently inflated row.
     */
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_item_order_create_message_layout, null);
        this.mContext = context;
        ViewHolder holder = new ViewHolder();
        holder.messageTitle =  view.findViewById(R.id.messageTitle);
        holder.commodityImge = view.findViewById(R.id.commodityImge);
        holder.commodityName = view.findViewById(R.id.commodityName);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, DeliveryNoticeMesssage content, UIMessage message) {
        // The holder was attached as the tag in newView; a view without that tag would fail this
        // cast.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.messageTitle.setText("订单已发货");
        // With null or empty content, the name and image keep their previous values and only the
        // title is set.
        if (null != content.getContent() && !content.getContent().isEmpty()) {
            Type type = new TypeToken<UserOrederCreateBean>() {
            }.getType();
            // The Gson TypeToken only supplies the target Type; fastjson parses the full received
            // JSON.
            UserOrederCreateBean bean = JSONObject.parseObject(content.getContent(), type);
            viewHolder.commodityName.setText(bean.getContent());
            // Corner radius 2f; moren_product is shown while the image loads, when it fails, or when
            // the message carries no extra.
            if (bean.getExtra() != null) {
                GlideUtils.getInstances().loadRoundCornerImg(mContext, viewHolder.commodityImge, 2f, bean.getExtra().getProduct_cover(), R.drawable.moren_product);
            } else {
                viewHolder.commodityImge.setImageResource(R.drawable.moren_product);
            }
        }
    }

    @Override
    public Spannable getContentSummary(DeliveryNoticeMesssage content) {
        return new SpannableString("[订单已发货]");
    }

    @Override
    public void onItemClick(View view, int position, DeliveryNoticeMesssage content, UIMessage message) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        // page 0 is passed to OrderActivity; the tapped message's content is not used.
        intent.putExtra("page", 0);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, DeliveryNoticeMesssage content, UIMessage message) {

    }

    private static class ViewHolder {
        TextView messageTitle;
        ImageView commodityImge;
        TextView commodityName;
    }
}
