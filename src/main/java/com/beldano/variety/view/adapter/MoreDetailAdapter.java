/*
 * Shows ScoreIncomeBean records in item_running_water_detail, one row per record, with its type
 * name, creation time and value. The list starts empty, and the supplied context is stored in the
 * inherited mContext.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.ScoreIncomeBean;

public class MoreDetailAdapter extends BaseQuickAdapter<ScoreIncomeBean, BaseViewHolder> {


    public MoreDetailAdapter(Context context) {
        super(R.layout.item_running_water_detail, null);
       this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIncomeBean item) {
        // The three setText calls are chained because each one returns the same holder.
        helper.setText(R.id.type_name_tv, item.getType_name())
                .setText(R.id.create_time_tv, item.getCreated_at())
                .setText(R.id.account_tv, item.getValue());
    }
}
