/*
 * Binds the pump guns of the chosen fuel, one cell per gun, reusing the fuel cell layout.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.GunNosBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The pump guns of the chosen fuel; the checked one is marked.
 */
public class QiangOilAdapter extends BaseQuickAdapter<GunNosBean, BaseViewHolder> {

    public QiangOilAdapter() {
        super(R.layout.item_oil_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GunNosBean item) {
        // The gun number gets a suffix, so gun 3 shows "3号"; the selected state follows isCheack.
        helper.setText(R.id.oilText, item.getGunNo() + "号");
        helper.getView(R.id.oilText).setSelected(item.isCheack());
    }
}
