/*
 * Lists insurance options with one row layout per item. convert runs each time a row is bound,
 * copying the item's isSelect, realType and price into the row. It also registers the check box as
 * a child view whose click the adapter reports, so the list's owner decides what a tap changes.
 */
package com.beldano.variety.jipiao.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYInsuranceInfo;

/**
 * 机票预订----保险列表适配器: one row per insurance with its price; the tick box reports a child
 * click, and the booking screen flips the row's isSelect.
 */
public class JPBaoXianAdapter extends BaseQuickAdapter<GTYInsuranceInfo.GTYInsuranceInfoData, BaseViewHolder> {

    public JPBaoXianAdapter() {
        super(R.layout.jipiao_item_baoxian);
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYInsuranceInfo.GTYInsuranceInfoData item) {
        CheckBox checkBox = helper.getView(R.id.baoxian_check_box);
        // Setting the box from isSelect on every bind stops a recycled row from keeping the tick
        // of whichever item it showed before.
        checkBox.setChecked(item.isSelect);
        helper.setText(R.id.baoxian_type_tv, item.realType);
        helper.setText(R.id.baoxian_price_tv, "¥" + item.price);
        helper.addOnClickListener(R.id.baoxian_check_box);
    }
}
