/*
 * Lists destination categories by destClassName. The row at selctedPos gets green text on white,
 * and the others get grey text on a light grey background. Row 0 is selected by default and again
 * after each new list. setSelctedPos moves the selection.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYDestCategoryInfo;

import java.util.List;

/**
 * 跟团游----目的地分类适配器
 */
public class GenTuanYuanOneAdapter extends BaseQuickAdapter<GTYDestCategoryInfo.GTYDestCategoryInfoData, BaseViewHolder> {


    public int selctedPos = 0;


    public GenTuanYuanOneAdapter() {
        super(R.layout.gentuanyuan_item_main_one);
    }

    public GenTuanYuanOneAdapter(List<GTYDestCategoryInfo.GTYDestCategoryInfoData> data) {
        super(R.layout.gentuanyuan_item_main_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GTYDestCategoryInfo.GTYDestCategoryInfoData data) {
        // The selection is compared with this holder's adapter position at bind time.
        final int position = helper.getAdapterPosition();
        if (selctedPos == position) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            // Both branches set text and background colours, so recycled rows do not carry over
            // another row's highlight.
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_f2f4f7));
        }
        helper.setText(R.id.tv_name, data.destClassName);
    }

    @Override
    public void setNewData(List<GTYDestCategoryInfo.GTYDestCategoryInfoData> data) {
        super.setNewData(data);
        selctedPos = 0;
    }

    public void setSelctedPos(int selctedPos) {
        // Only stores the index. Affected rows must be bound again to show it.
        this.selctedPos = selctedPos;
    }
}
