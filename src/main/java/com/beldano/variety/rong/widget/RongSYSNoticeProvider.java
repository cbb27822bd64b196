/*
 * Renders RongSYSNoticeMessage items in the RongCloud conversation UI. newView inflates the item
 * layout, keeps its three views in a ViewHolder stored as the view's tag, and records the Context.
 * bindView reuses that holder, sets a fixed title, and fills the name and image from the message's
 * content parsed with fastjson. getContentSummary gives fixed text for the conversation list.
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

/**
 * Binds this provider to RongSYSNoticeMessage for display, with the read indicator enabled.
 */
@ProviderTag(messageContent = RongSYSNoticeMessage.class, showReadState = true)
public class RongSYSNoticeProvider extends IContainerItemProvider.MessageProvider<RongSYSNoticeMessage> {

    private static final String TAG = RongSYSNoticeProvider.class.getSimpleName();

    /**
     * Assigned in newView and used by bindView for image loading, so newView must run before
     * bindView. It holds the context of the most recent inflation.
     */
    private Context mContext;

    private static class ViewHolder {
        TextView messageTitle;
        ImageView commodityImge;
        TextView commodityName;
    }

    /**
     * 初始化View，返回inflate的xml
     */
    @Override
    public View newView(Context context, ViewGroup view) {
        View v = LayoutInflater.from(context).inflate(R.layout.ry_item_order_create_message_layout, null);
        mContext = context;
        RongSYSNoticeProvider.ViewHolder holder = new RongSYSNoticeProvider.ViewHolder();
        holder.messageTitle = (TextView) v.findViewById(R.id.messageTitle);
        holder.commodityImge = (ImageView) v.findViewById(R.id.commodityImge);
        holder.commodityName = (TextView) v.findViewById(R.id.commodityName);
        // bindView casts this tag back to ViewHolder, so every view it receives must have been
        // built here.
        v.setTag(holder);
        return v;
    }

    /**
     * 绑定布局
     */
    @Override
    public void bindView(View view, int i, RongSYSNoticeMessage message, UIMessage uiMessage) {

        RongSYSNoticeProvider.ViewHolder holder = (RongSYSNoticeProvider.ViewHolder) view.getTag();
        holder.messageTitle.setText("系统通知");

        // content is the full received JSON, so fastjson maps the payload's top-level keys onto
        // the bean rather than using this message's parsed fields. When content is null or empty,
        // the views keep their previous name and image.
        if (message.getContent() != null && !message.getContent().isEmpty()) {
            // Parsed into UserOrederCreateBean. When getExtra() is null, the default product
            // image is shown.
            UserOrederCreateBean messageBean = JSONObject.parseObject(message.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());
            // If parsing yields null, the name and image are left as they were instead of being
            // filled.
            if (messageBean != null) {
                holder.commodityName.setText(messageBean.getContent());
                if (messageBean.getExtra() != null) {
                    GlideUtils.getInstances().loadRoundCornerImg(mContext, holder.commodityImge, 2, messageBean.getExtra().getProduct_cover(), R.drawable.moren_product);
                } else {
                    holder.commodityImge.setImageResource(R.drawable.moren_product);
                }
            }
        }
    }

    /**
     * 会话列表中需要显示的文字
     */
    @Override
    public Spannable getContentSummary(RongSYSNoticeMessage message) {

        // Returns the same bracketed text for every message of this type.
        return new SpannableString("[系统通知]");
    }

    @Override
    public void onItemClick(View view, int i, RongSYSNoticeMessage s, UIMessage message) {
        if (s.getContent() != null && !s.getContent().isEmpty()) {
        }
    }

    @Override
    public void onItemLongClick(View view, int i, RongSYSNoticeMessage s, UIMessage message) {

    }

}
