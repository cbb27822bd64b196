/*
 * Renders order-created chat messages. newView inflates the item layout and caches its three views
 * in a ViewHolder stored as the view's tag. bindView reads that tag back and fills the title,
 * product name and cover image from the message's JSON content. onItemClick opens the order detail
 * screen for the order id in that JSON. The Context saved in newView is shared state that bindView
 * and onItemClick both use later, so newView must have run before either of them.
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
import com.beldano.variety.view.activity.MyOrderDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * -------------------------------
 * Description:下单通知
 * -------------------------------
 */
@ProviderTag(messageContent = UserOrderCreateMessage.class
        , showReadState = true)
public class UserOrderCreateProvider extends IContainerItemProvider.MessageProvider<UserOrderCreateMessage> {
    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();

    /**
     * Replaced on every newView call, so it holds the context of the most recently created item
     * view; it is used both for image loading and for starting the detail activity.
     */
    private Context mContext;

    private static class ViewHolder {
        TextView messageTitle;
        ImageView commodityImge;
        TextView commodityName;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_item_order_create_message_layout, null);
        this.mContext = context;
        ViewHolder holder = new ViewHolder();
        holder.messageTitle = (TextView) view.findViewById(R.id.messageTitle);
        holder.commodityImge = (ImageView) view.findViewById(R.id.commodityImge);
        holder.commodityName = (TextView) view.findViewById(R.id.commodityName);

        // bindView casts this tag back to ViewHolder, so any view handed to bindView must have
        // been built by newView.
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, UserOrderCreateMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        // The title is fixed text and is set even when the content is empty.
        holder.messageTitle.setText("下单通知");
        // Null or empty content skips parsing, and the name and image then keep whatever they
        // already held.
        if ((content.getContent() != null) && !content.getContent().isEmpty()) {
            // The Gson TypeToken only supplies the Type object that fastjson parses into; the
            // content being parsed is the whole JSON text the message was decoded from.
            UserOrederCreateBean productMessage = JSONObject.parseObject(content.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());
            holder.commodityName.setText(productMessage.getContent());
            // 2f is the corner value passed to GlideUtils, and moren_product is the fallback
            // drawable it is given; a message without extra shows moren_product.
            if (productMessage.getExtra() != null) {
                GlideUtils.getInstances().loadRoundCornerImg(mContext, holder.commodityImge, 2f,
                        productMessage.getExtra().getProduct_cover(), R.drawable.moren_product);
            } else {
                holder.commodityImge.setImageResource(R.drawable.moren_product);
            }

        }


    }

    @Override
    public Spannable getContentSummary(UserOrderCreateMessage data) {
        // The same fixed summary is returned for every message; data is not read.
        return new SpannableString("[下单通知]");
    }

    @Override
    public void onItemClick(View view, int i, UserOrderCreateMessage productMessage, UIMessage message) {
        if ((productMessage.getContent() != null) && !productMessage.getContent().isEmpty()) {
            // The content is parsed again here because nothing from bindView is kept on the view.
            UserOrederCreateBean productMessage2 = JSONObject.parseObject(productMessage.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());
            // Without extra there is no order id, so the tap opens nothing.
            if (productMessage2.getExtra() == null) {
                return;
            }
            Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
            // String concatenation turns the id into text, e.g. an id of 1024 is sent as "1024".
            intent.putExtra("id", productMessage2.getExtra().getId() + "");
            intent.putExtra("intent_type", "default");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int i, UserOrderCreateMessage data, UIMessage uiMessage) {

    }
}
