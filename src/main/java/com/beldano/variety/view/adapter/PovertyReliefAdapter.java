/*
 * Adapter for String rows using the item_poverty_relief layout, created with an empty list and
 * with mContext taken from the constructor argument.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;

public class PovertyReliefAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PovertyReliefAdapter(Context mContext) {
        // With null data the base adapter starts from an empty list, so rows appear only after
        // data is set or added.
        super(R.layout.item_poverty_relief, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
