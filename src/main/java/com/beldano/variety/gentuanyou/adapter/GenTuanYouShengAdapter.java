/*
 * Lists destination categories by destClassName and colours the row at selctedPos #4CBFA7, and
 * every other row a grey from resources. Callers move the highlight with setSelctedPos. New data
 * puts it back on row 0.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYDestCategoryInfo;

import java.util.List;

public class GenTuanYouShengAdapter extends BaseQuickAdapter<GTYDestCategoryInfo.GTYDestCategoryInfoData, BaseViewHolder> {


    public int selctedPos = 0;


    public GenTuanYouShengAdapter() {
        super(R.layout.gentuanyou_item_sheng);
    }

    public GenTuanYouShengAdapter(List<GTYDestCategoryInfo.GTYDestCategoryInfoData> data) {
        super(R.layout.gentuanyou_item_sheng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYDestCategoryInfo.GTYDestCategoryInfoData data) {
        // The selection is matched against the holder's adapter position, so selctedPos must use
        // the same numbering.
        int position = helper.getAdapterPosition();
        if (selctedPos == position) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
        }
        helper.setText(R.id.tv_name, data.destClassName);
    }

    @Override
    public void setNewData(List<GTYDestCategoryInfo.GTYDestCategoryInfoData> data) {
        super.setNewData(data);
        selctedPos = 0;
    }

    /**
     * Only stores the index. Rows show the new colour only after they are bound again.
     */
    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
