/*
 * Renders OrderCompletionMessage items in a Rong IM conversation list. newView inflates the item
 * layout, caches its three child views in a ViewHolder stored as the view's tag, and records the
 * Context. bindView later reads that tag and Context, so it depends on newView having run for the
 * same view. The bubble text and image come from parsing the message's raw JSON content, and the
 * list summary is a fixed label.
 */
package com.beldano.variety.rong.widget;

import android.content.Context;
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

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = OrderCompletionMessage.class, showReadState = true)
public class OrderCompletionProvider extends IContainerItemProvider.MessageProvider<OrderCompletionMessage> {

    private static final String TAG = OrderCompletionProvider.class.getSimpleName();
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_item_order_create_message_layout, null);
        // Kept so bindView can pass a Context to the image loader.
        this.mContext = context;

        ViewHolder holder = new ViewHolder();
        holder.messageTitle = (TextView) view.findViewById(R.id.messageTitle);
        holder.commodityImge = (ImageView) view.findViewById(R.id.commodityImge);
        holder.commodityName = (TextView) view.findViewById(R.id.commodityName);
        // bindView casts this tag back, so the tag must stay a ViewHolder.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, OrderCompletionMessage content, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();

        holder.messageTitle.setText("订单完成通知");

        // With null or empty content, the name and image views are left untouched and only the
        // fixed title is set.
        if (content.getContent() != null && !content.getContent().isEmpty()) {
            // fastjson parses the raw payload into UserOrederCreateBean; the Gson TypeToken only
            // supplies the target Type.
            UserOrederCreateBean addGoodsMessage = JSONObject.parseObject(content.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());

            holder.commodityName.setText(addGoodsMessage.getContent());
            if (addGoodsMessage.getExtra() != null) {
                // Loads the product cover with rounded corners, using the default product drawable
                // as a placeholder; a bean with no extra gets that drawable directly.
                GlideUtils.getInstances().loadRoundCornerImg(mContext, holder.commodityImge, 2.0F, addGoodsMessage.getExtra().getProduct_cover(), R.drawable.moren_product);
            } else {
                holder.commodityImge.setImageResource(R.drawable.moren_product);
            }
        }
    }

    @Override
    public Spannable getContentSummary(OrderCompletionMessage data) {
        // The same label is returned for every message, whatever its fields hold.
        return new SpannableString("[订单完成通知]");
    }

    @Override
    public void onItemClick(View view, int position, OrderCompletionMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, OrderCompletionMessage content, UIMessage message) {

    }

    private static class ViewHolder {
        TextView messageTitle;
        ImageView commodityImge;
        TextView commodityName;
    }
}
