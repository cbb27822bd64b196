/*
 * Shows filter-type labels as tabs. The tab at adapter position selctedPos gets accent text and
 * the selected arrow image, and the others get a resource gray color and the plain arrow. The
 * default -1 means no tab is selected, and loading new labels returns to that state.
 */
package com.beldano.variety.jiudian.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;

import java.util.List;

public class HotelListTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no selection, because adapter positions of bound rows start at 0.
     */
    public int selctedPos = -1;

    public HotelListTypeAdapter() {
        super(R.layout.jiudian_item_hotellist_type);
    }

    public HotelListTypeAdapter(@Nullable List<String> data) {
        super(R.layout.jiudian_item_hotellist_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String tag) {
        int adapterPosition = helper.getAdapterPosition();
        // For example, after setSelctedPos(1) and a rebind, only the second tab shows the selected
        // arrow.
        if (selctedPos == adapterPosition) {
            helper.setTextColor(R.id.type_name_tv, Color.parseColor("#4CBFA7"));
            helper.setImageResource(R.id.type_name_img, R.mipmap.jiudian_shaixuan_xia_select);
        } else {
            helper.setTextColor(R.id.type_name_tv, mContext.getResources().getColor(R.color.my_color_333333));
            helper.setImageResource(R.id.type_name_img, R.mipmap.jiudian_shaixuan_xia);
        }
        helper.setText(R.id.type_name_tv, tag);

    }

    @Override
    public void setNewData(@Nullable List<String> data) {
        super.setNewData(data);
        this.selctedPos = -1;
    }

    /**
     * Stores the index without refreshing. The caller must rebind the rows to show the change.
     */
    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
