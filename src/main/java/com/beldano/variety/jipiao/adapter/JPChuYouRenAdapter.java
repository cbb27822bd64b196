/*
 * Fills one traveller row per TouristInfo: a running label plus name, document number and phone,
 * each copied as-is.
 */
package com.beldano.variety.jipiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JPOrderInfo;

/**
 * 机票订单详情----乘机人列表适配器: one row per traveller of the order (name, document number, phone).
 */
public class JPChuYouRenAdapter extends BaseQuickAdapter<JPOrderInfo.TouristInfo, BaseViewHolder> {

    public JPChuYouRenAdapter() {
        super(R.layout.jipiao_item_chuyouren_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, JPOrderInfo.TouristInfo item) {
        // The adapter position is zero-based, so the row at position 0 reads 乘机人1 and position 2
        // reads 乘机人3.
        helper.setText(R.id.chuyouren_index_tv, "乘机人" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.chuyouren_tv, item.name);
        helper.setText(R.id.zhengjian_haoma_tv, item.psptId);
        helper.setText(R.id.lianxi_dianhua_tv, item.tel);
    }
}
