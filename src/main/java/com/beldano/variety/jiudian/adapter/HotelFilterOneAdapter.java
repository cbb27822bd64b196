/*
 * Lists FilterInfoProsInfo items by poiName as a single-choice column. The row whose adapter
 * position equals selctedPos gets accent text on a white background. Every other row takes its
 * text and background colors from color resources. Loading a new list moves the highlight back to
 * the first row.
 */
package com.beldano.variety.jiudian.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;

import java.util.List;

public class HotelFilterOneAdapter extends BaseQuickAdapter<HotelSearchEntity.FilterInfoProsInfo, BaseViewHolder> {

    /**
     * Index of the highlighted row. Starting at 0 means the first row is highlighted by default.
     */
    public int selctedPos = 0;

    public HotelFilterOneAdapter() {
        super(R.layout.jiudian_item_classify_one);
    }

    public HotelFilterOneAdapter(@Nullable List<HotelSearchEntity.FilterInfoProsInfo> data) {
        super(R.layout.jiudian_item_classify_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelSearchEntity.FilterInfoProsInfo dto) {
        int adapterPosition = helper.getAdapterPosition();
        // Checks the holder's adapter position, so the highlight follows the row index and not the
        // item's content.
        if (selctedPos == adapterPosition) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_f2f4f7));
        }
        helper.setText(R.id.tv_name, dto.poiName);

    }

    @Override
    public void setNewData(@Nullable List<HotelSearchEntity.FilterInfoProsInfo> data) {
        super.setNewData(data);
        // A freshly loaded list starts with its first row selected.
        this.selctedPos = 0;
    }

    /**
     * Only stores the index. Rows change color when they are bound again.
     */
    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
