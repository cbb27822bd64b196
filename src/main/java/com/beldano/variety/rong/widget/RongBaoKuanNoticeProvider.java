/*
 * Renders RongBaoKuanNoticeMessage items in the RongCloud conversation UI. newView inflates the
 * item layout, caches its three views in a ViewHolder set as the view's tag, and records the
 * Context. bindView fetches that holder, sets a fixed title, and fills the name and image by
 * parsing the message's content with fastjson. getContentSummary supplies fixed text for the
 * conversation list.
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
 * Ties this provider to RongBaoKuanNoticeMessage so the UI uses it for that type; showReadState
 * turns on the read indicator for these items.
 */
@ProviderTag(messageContent = RongBaoKuanNoticeMessage.class, showReadState = true)
public class RongBaoKuanNoticeProvider extends IContainerItemProvider.MessageProvider<RongBaoKuanNoticeMessage> {

    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();

    /**
     * Set in newView and read in bindView for image loading, so bindView relies on newView having
     * run first. It holds whichever context last inflated a view.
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
        RongBaoKuanNoticeProvider.ViewHolder holder = new RongBaoKuanNoticeProvider.ViewHolder();
        holder.messageTitle = (TextView) v.findViewById(R.id.messageTitle);
        holder.commodityImge = (ImageView) v.findViewById(R.id.commodityImge);
        holder.commodityName = (TextView) v.findViewById(R.id.commodityName);
        // bindView casts this tag back to ViewHolder, so every view it receives must come from
        // newView.
        v.setTag(holder);
        return v;
    }

    /**
     * 绑定布局
     */
    @Override
    public void bindView(View view, int i, RongBaoKuanNoticeMessage message, UIMessage uiMessage) {

        RongBaoKuanNoticeProvider.ViewHolder holder = (RongBaoKuanNoticeProvider.ViewHolder) view.getTag();
        holder.messageTitle.setText("爆款通知");

        // content is the whole received JSON text, so fastjson fills the bean from the payload's
        // top-level keys, not from this message's parsed fields. When content is null or empty,
        // the name and image keep whatever they showed before.
        if (message.getContent() != null && !message.getContent().isEmpty()) {
            // The payload is read as UserOrederCreateBean. When getExtra() is null, the default
            // product image is shown.
            UserOrederCreateBean messageBean = JSONObject.parseObject(message.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());
            holder.commodityName.setText(messageBean.getContent());
            if (messageBean.getExtra() != null) {
                GlideUtils.getInstances().loadRoundCornerImg(mContext, holder.commodityImge, 2, messageBean.getExtra().getProduct_cover(), R.drawable.moren_product);
            } else {
                holder.commodityImge.setImageResource(R.drawable.moren_product);
            }
        }
    }

    /**
     * 会话列表中需要显示的文字
     */
    @Override
    public Spannable getContentSummary(RongBaoKuanNoticeMessage message) {

        // Returns the same bracketed text for every message of this type, whatever its payload.
        return new SpannableString("[爆款通知]");
    }

    @Override
    public void onItemClick(View view, int i, RongBaoKuanNoticeMessage s, UIMessage message) {
        if (s.getContent() != null && !s.getContent().isEmpty()) {
        }
    }

    @Override
    public void onItemLongClick(View view, int i, RongBaoKuanNoticeMessage s, UIMessage message) {

    }

}
