/*
 * Binds a station's fuels as a pick list labeled by oil name; on every bind each cell's selected
 * state is taken from the item's isCheack flag.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.OilPriceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The fuels of a station to pick from; the checked one is marked.
 */
public class OilSlideAdapter extends BaseQuickAdapter<OilPriceListBean, BaseViewHolder> {

    public OilSlideAdapter() {
        super(R.layout.item_oil_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilPriceListBean item) {
        helper.setText(R.id.oilText, item.getOilName());
        helper.getView(R.id.oilText).setSelected(item.isCheack());
    }
}
