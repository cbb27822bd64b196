/*
 * Shows NoticeDto notices in item_message_center, filling the time, title and content views from
 * the notice's public fields. The context passed to the constructor is the one the base adapter
 * uses.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NoticeDto;

public class MessageCenterAdapter extends BaseQuickAdapter<NoticeDto, BaseViewHolder> {


    public MessageCenterAdapter(Context context) {
        // Null is passed as the initial data, so the list starts empty until data is supplied. The
        // given context is stored in the inherited mContext.
        super(R.layout.item_message_center, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDto item) {
        helper.setText(R.id.tv_message_time, item.created_at)
                .setText(R.id.tv_message_type, item.title)
                .setText(R.id.tv_message_content, item.content);
    }
}
