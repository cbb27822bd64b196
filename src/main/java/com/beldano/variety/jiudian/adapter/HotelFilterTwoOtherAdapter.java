/*
 * Lists FilterInfoProsInfo entries by name, with a check image. The highlight comes only from
 * whether a row's name equals the name of the item given to setSelctedPosData. Loading new data
 * keeps that remembered item, so the same name stays marked in the new list.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;

import java.util.List;

public class HotelFilterTwoOtherAdapter extends BaseQuickAdapter<HotelSearchEntity.FilterInfoProsInfo, BaseViewHolder> {

    public int selctedPos = -1;
    /**
     * Hides the inherited mContext in this class. It is used to look up the gray text color.
     */
    private Context mContext;
    /**
     * Item remembered for name matching. Because the match is by name, every row with that name is
     * highlighted.
     */
    private HotelSearchEntity.FilterInfoProsInfo selectData;

    public HotelFilterTwoOtherAdapter(Context context) {
        super(R.layout.jiudian_item_classify_two);
        this.mContext = context;
    }

    public HotelFilterTwoOtherAdapter(Context context, @Nullable List<HotelSearchEntity.FilterInfoProsInfo> data) {
        super(R.layout.jiudian_item_classify_two, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelSearchEntity.FilterInfoProsInfo data) {

        helper.setText(R.id.tv_name, data.name);
        helper.getAdapterPosition();
        // For example, with selectData named "B", rows named "B" get the accent color and a
        // visible check image, and all other rows get the gray color with the image gone.
        if (selectData != null && data.name.equals(selectData.name)) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setGone(R.id.select_img, true);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setGone(R.id.select_img, false);
        }
    }

    @Override
    public void setNewData(@Nullable List<HotelSearchEntity.FilterInfoProsInfo> data) {
        super.setNewData(data);
        // selectData is not cleared here, so a name chosen earlier stays highlighted after new
        // data loads.
        this.selctedPos = -1;
    }

    /**
     * Only stores the item. Rows reflect it the next time they are bound.
     */
    public void setSelctedPosData(HotelSearchEntity.FilterInfoProsInfo selectData) {
        this.selectData = selectData;
    }
}
