/*
 * Renders wallet mall order (payment) notices in chat. newView inflates a notice layout with two
 * text views and stores them in a ViewHolder tag. bindView reads the tag back, sets a fixed title,
 * and shows the content value taken from the message's JSON text. Taps and long presses on the
 * item do nothing.
 */
package com.beldano.variety.rong.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.beldano.variety.R;
import com.beldano.variety.bean.UserOrederCreateBean;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * -------------------------------
 * Description:支付通知
 * -------------------------------
 */
@ProviderTag(messageContent = WalletMallOrderMessage.class
        , showReadState = true)
public class WalletMallOrderProvider extends IContainerItemProvider.MessageProvider<WalletMallOrderMessage> {
    private static final String TAG = WalletMallOrderProvider.class.getSimpleName();

    private Context mContext;

    private static class ViewHolder {
        TextView messageTitle;
        TextView commodityName;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_item_sys_notice_message_layout, null);
        this.mContext = context;
        ViewHolder holder = new ViewHolder();
        holder.messageTitle = (TextView) view.findViewById(R.id.messageTitle);
        holder.commodityName = (TextView) view.findViewById(R.id.commodityName);

        // bindView casts this tag back to ViewHolder, so it only accepts views built by newView.
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, WalletMallOrderMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The title is fixed text, set whatever the message holds.
        holder.messageTitle.setText("支付通知");
        // With null or empty content, the name text keeps its previous value.
        if ((content.getContent() != null) && !content.getContent().isEmpty()) {
            // The whole decoded JSON is parsed into the same bean type used for order-created
            // messages, and only its content value is displayed.
            UserOrederCreateBean productMessage = JSONObject.parseObject(content.getContent(), new TypeToken<UserOrederCreateBean>() {
            }.getType());
            holder.commodityName.setText(productMessage.getContent());

        }
    }

    @Override
    public Spannable getContentSummary(WalletMallOrderMessage data) {
        // The same fixed summary is returned for every message of this type; data is not read.
        return new SpannableString("[支付通知]");
    }

    @Override
    public void onItemClick(View view, int i, WalletMallOrderMessage productMessage, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int i, WalletMallOrderMessage data, UIMessage uiMessage) {

    }
}
