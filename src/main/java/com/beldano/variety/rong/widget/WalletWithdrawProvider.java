/*
 * Renders wallet-withdrawal chat messages for the Rong IM kit, and the ProviderTag registers it
 * for WalletWithdrawMessage with read state shown. newView inflates the notice layout and caches
 * its two TextViews in a ViewHolder stored as the view's tag, so bindView must receive a view
 * built by newView. bindView sets a fixed title. When the message carries text, it parses that
 * text as JSON into a UserOrederCreateBean and shows the bean's content. The conversation list
 * shows a fixed summary, and taps and long presses do nothing.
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

@ProviderTag(messageContent = WalletWithdrawMessage.class, showReadState = true)
public class WalletWithdrawProvider extends IContainerItemProvider.MessageProvider<WalletWithdrawMessage> {
    private static final String TAG = WalletWithdrawProvider.class.getSimpleName();
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_item_sys_notice_message_layout, null);
        mContext = context;
        ViewHolder holder = new ViewHolder();
        holder.messageTitle = (TextView) view.findViewById(R.id.messageTitle);
        holder.commodityName = (TextView) view.findViewById(R.id.commodityName);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, WalletWithdrawMessage content, UIMessage message) {
        // The tag cast relies on newView having attached a ViewHolder to this view.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.messageTitle.setText("提现通知");

        // With null or empty content the parse is skipped, so the second line keeps whatever text
        // the reused view already held.
        if (content.getContent() != null && !content.getContent().isEmpty()) {
            UserOrederCreateBean userOrederCreateBean = JSONObject.parseObject(content.getContent(),
                    new TypeToken<UserOrederCreateBean>() {
                    }.getType());
            holder.commodityName.setText(userOrederCreateBean.getContent());
        }
    }

    @Override
    public Spannable getContentSummary(WalletWithdrawMessage data) {
        return new SpannableString("[提现通知]");
    }

    @Override
    public void onItemClick(View view, int i, WalletWithdrawMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int i, WalletWithdrawMessage content, UIMessage message) {

    }

    /**
     * Holds the looked-up TextViews so each bind avoids repeated findViewById calls.
     */
    private static class ViewHolder {
        TextView messageTitle;
        TextView commodityName;
    }
}
