/*
 * Lists fuel numbers grouped under heading rows. The section adapter sends heading entries to
 * convertHead and the others to convert, and both read their text from the entry's header field.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.OilEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Fuel numbers under their fuel headings (汽油, 柴油 ...); the checked one is marked.
 */
public class OilAdapter extends BaseSectionQuickAdapter<OilEntity, BaseViewHolder> {

    public OilAdapter(List<OilEntity> data) {
        super(R.layout.item_oil_layout, R.layout.item_oil_head_layout, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OilEntity item) {
        helper.setText(R.id.oilHeadText, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilEntity item) {
        helper.setText(R.id.oilText, item.header);
        // The selected state follows isCheack, so the layout can mark the checked number.
        helper.getView(R.id.oilText).setSelected(item.isCheack());
    }
}
