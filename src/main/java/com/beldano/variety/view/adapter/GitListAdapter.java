/*
 * Shows gift income records, one per row: the creation date as it is stored, the gift name and the
 * quantity received.
 */
package com.beldano.variety.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.utils.TextUtil;

public class GitListAdapter extends BaseQuickAdapter<IncomeDto, BaseViewHolder> {

    public GitListAdapter() {
        super(R.layout.item_gits_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncomeDto incomeDto) {
        baseViewHolder.setText(R.id.tv_date, incomeDto.created_at);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        // An empty gift_name clears tv_des.
        if (!TextUtil.isEmpty(incomeDto.gift_name)) {
            baseViewHolder.setText(R.id.tv_des, "" + incomeDto.gift_name);
        } else {
            baseViewHolder.setText(R.id.tv_des, "");
        }
        // The quantity gets a plus sign in front and a count unit after it, so a qty of 3 reads
        // "+3个".
        baseViewHolder.setText(R.id.tv_money, "+" + incomeDto.qty + "个");
    }
}
