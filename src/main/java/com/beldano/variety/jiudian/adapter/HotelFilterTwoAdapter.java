/*
 * Lists FilterInfoProsFilterInfo entries by name, with a check image that shows on the selected
 * row. There are two ways to select a row: by position through selctedPos, or, when no position is
 * set, by matching the name with a remembered selectData item. setNewData drops entries with empty
 * names and clears the positional choice. After a reload, the highlight therefore comes from
 * selectData until a position is set.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterTwoAdapter extends BaseQuickAdapter<HotelSearchEntity.FilterInfoProsFilterInfo, BaseViewHolder> {

    /**
     * -1 means no row is chosen by position. In that case the name match against selectData
     * decides the highlight.
     */
    public int selctedPos = -1;
    /**
     * This field hides the inherited mContext inside this class. convert reads it for the gray
     * text color.
     */
    private Context mContext;
    private HotelSearchEntity.FilterInfoProsFilterInfo selectData;

    public HotelFilterTwoAdapter(Context context) {
        super(R.layout.jiudian_item_classify_two);
        this.mContext = context;
    }

    public HotelFilterTwoAdapter(Context context, @Nullable List<HotelSearchEntity.FilterInfoProsFilterInfo> data) {
        super(R.layout.jiudian_item_classify_two, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelSearchEntity.FilterInfoProsFilterInfo data) {

        helper.setText(R.id.tv_name, data.name);
        int adapterPosition = helper.getAdapterPosition();
        // For example, with selctedPos -1, selectData named "A" and this row named "A", the row
        // turns accent-colored. In this library's BaseViewHolder, setGone with true makes the
        // check image visible.
        if (selctedPos == -1 && selectData != null && data.name.equals(selectData.name) && selctedPos != adapterPosition) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setGone(R.id.select_img, true);
        } else if (selctedPos == adapterPosition) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setGone(R.id.select_img, true);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setGone(R.id.select_img, false);
        }
    }

    @Override
    public void setNewData(@Nullable List<HotelSearchEntity.FilterInfoProsFilterInfo> data) {
        // Builds a new list, so a null input becomes an empty list instead of null.
        List<HotelSearchEntity.FilterInfoProsFilterInfo> mData = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Entries that TextUtil.isEmpty reports as empty are left out. For example, names
                // A, "" and B become A and B, so B moves from index 2 to index 1.
                if (!TextUtil.isEmpty(data.get(i).name)) {
                    mData.add(data.get(i));
                }
            }
        }

        super.setNewData(mData);
        this.selctedPos = -1;
    }


    /**
     * Stores the item for name matching only. Visible rows update when they are bound again.
     */
    public void setSelctedPosData(HotelSearchEntity.FilterInfoProsFilterInfo selectData) {
        this.selectData = selectData;
    }
}
