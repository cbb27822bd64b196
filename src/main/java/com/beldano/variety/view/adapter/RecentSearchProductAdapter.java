/*
 * Binds recent search terms, one per row, showing each string as it is in the hot-search row
 * layout with no click handling of its own.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Recent search terms, one a row.
 */
public class RecentSearchProductAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecentSearchProductAdapter() {
        super(R.layout.hot_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hot_recent_text, item);
    }
}
