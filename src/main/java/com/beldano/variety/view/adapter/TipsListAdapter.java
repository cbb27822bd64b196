/*
 * Binds income records, showing the creation date, the user's name and the amount as a red
 * "+total". For a total of 12.5 the amount reads "+12.5".
 */
package com.beldano.variety.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.utils.TextUtil;

/**
 * 收益适配器
 */
public class TipsListAdapter extends BaseQuickAdapter<IncomeDto, BaseViewHolder> {


    public TipsListAdapter() {
        super(R.layout.item_gits_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncomeDto dataBean) {
        baseViewHolder.setText(R.id.tv_date, dataBean.created_at);
        final TextView tv_title = (TextView) baseViewHolder.getView(R.id.tv_money);
        final String str;
        // dataBean.user and user.data must be non-null because name is read without a check. If
        // name is empty, tv_des is cleared.
        if (!TextUtil.isEmpty(dataBean.user.data.name)) {
            str = dataBean.user.data.name;
            baseViewHolder.setText(R.id.tv_des, str+"");
        } else {
            baseViewHolder.setText(R.id.tv_des, "");
        }

        // The color is set on every bind, so each recycled row gets the same red.
        tv_title.setTextColor(mContext.getResources().getColor(R.color.pldroid_streaming_red));
        baseViewHolder.setText(R.id.tv_money, "+" + dataBean.total);

    }
}
