/*
 * Binds the text copies of a hot item, one row per copy, showing each copy's content with no click
 * handling of its own.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.CopysDateilBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The text copies of a hot item, one a row.
 */
public class ShareAdapter extends BaseQuickAdapter<CopysDateilBean, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share_copy_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopysDateilBean item) {
        helper.setText(R.id.copyText, item.getContent());
    }
}
