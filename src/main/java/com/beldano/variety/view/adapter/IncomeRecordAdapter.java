/*
 * Lists income records with a type name and a creation date, and shows the amount with an explicit
 * plus sign when it is positive.
 */
package com.beldano.variety.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.IncomeDto;

public class IncomeRecordAdapter extends BaseQuickAdapter <IncomeDto,BaseViewHolder> {
    public IncomeRecordAdapter() {
        super(R.layout.item_record_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDto item) {
        helper.setText(R.id.tv_des,item.type_name)
                .setText(R.id.tv_date,item.created_at);
        // The value string is parsed as a double. "12.5" shows "+12.5", while "0" or "-3" shows
        // unchanged. Text that is not a number throws NumberFormatException.
        if(Double.valueOf(item.value)>0){
            helper.setText(R.id.tv_money,"+"+ item.value);
        }else{
            helper.setText(R.id.tv_money,item.value);
        }

    }
}
