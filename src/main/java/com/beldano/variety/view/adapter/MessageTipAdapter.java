/*
 * Shows NoticeDto notices in item_message_tip. The creation time is always set, and the title and
 * description are read from the notice's nested data object.
 */
package com.beldano.variety.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NoticeDto;

public class MessageTipAdapter extends BaseQuickAdapter<NoticeDto, BaseViewHolder> {


    public MessageTipAdapter() {
        super(R.layout.item_message_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDto item) {
        helper.setText(R.id.tv_time, item.getCreated_at());
        // When the nested data is null, only the time is set, so the title and description views
        // keep whatever a recycled row showed before.
        if (item.getData() != null) {
            helper.setText(R.id.tv_title, item.getData().getTitle())
                    .setText(R.id.tv_des, item.getData().getContent());
        }


    }
}
