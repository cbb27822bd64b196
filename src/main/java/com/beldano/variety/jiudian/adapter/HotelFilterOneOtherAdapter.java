/*
 * Lists FilterInfo items by filterName as a single-choice column. The row at adapter position
 * selctedPos gets accent text on white, and the others use the resource colors. The class has no
 * setter, so callers change the public selctedPos field directly, and setNewData puts it back to
 * 0.
 */
package com.beldano.variety.jiudian.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;

import java.util.List;

public class HotelFilterOneOtherAdapter extends BaseQuickAdapter<HotelSearchEntity.FilterInfo, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. The default 0 selects the first row.
     */
    public int selctedPos = 0;

    public HotelFilterOneOtherAdapter() {
        super(R.layout.jiudian_item_classify_one);
    }

    public HotelFilterOneOtherAdapter(@Nullable List<HotelSearchEntity.FilterInfo> data) {
        super(R.layout.jiudian_item_classify_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelSearchEntity.FilterInfo dto) {
        int adapterPosition = helper.getAdapterPosition();
        // For example, with selctedPos 2 only the third row gets the accent colors, and rows 0, 1
        // and 3 use the resource colors.
        if (selctedPos == adapterPosition) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_f2f4f7));
        }
        helper.setText(R.id.tv_name, dto.filterName);

    }

    @Override
    public void setNewData(@Nullable List<HotelSearchEntity.FilterInfo> data) {
        super.setNewData(data);
        // Each new list starts with its first entry highlighted, whatever was selected before.
        this.selctedPos = 0;
    }

}
