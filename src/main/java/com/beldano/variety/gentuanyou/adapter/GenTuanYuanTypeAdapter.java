/*
 * Shows destination-group chips by destGroupName. The chip at selctedPos gets green text and an
 * outlined shape, or an image background when the isXingCheng constructor passed true. selctedPos
 * is -1, nothing highlighted, at start and after each new list. setSelctedPos moves it.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYDestGroupCategoryInfo;

import java.util.List;

/**
 * 类型
 */
public class GenTuanYuanTypeAdapter extends BaseQuickAdapter<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData, BaseViewHolder> {

    /**
     * -1 can never match an adapter position, which starts at 0, so no chip begins selected.
     */
    public int selctedPos = -1;
    private boolean isXingCheng = false;

    public GenTuanYuanTypeAdapter() {
        super(R.layout.gentuanyuan_item_main_type);
    }

    public GenTuanYuanTypeAdapter(List<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData> data) {
        super(R.layout.gentuanyuan_item_main_type, data);
    }

    /**
     * Only this constructor enables the image background for the selected chip.
     */
    public GenTuanYuanTypeAdapter(boolean isXingCheng) {
        super(R.layout.gentuanyuan_item_main_type);
        this.isXingCheng = isXingCheng;
    }


    @Override
    protected void convert(BaseViewHolder helper, GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData data) {
        int position = helper.getAdapterPosition();
        if (selctedPos == position) {
            helper.setTextColor(R.id.type_name_tv, Color.parseColor("#4CBFA7"));
            helper.setBackgroundRes(R.id.type_name_tv, R.drawable.shape_4cbfa7_5);
            if (isXingCheng) {
                // Comes after the outlined shape, so the image replaces it when isXingCheng is
                // true.
                helper.setBackgroundRes(R.id.type_name_tv, R.mipmap.gengtuan_img_xuanzhong);
            }
        } else {
            helper.setTextColor(R.id.type_name_tv, mContext.getResources().getColor(R.color.my_color_333333));
            // Both colour and background are set for unselected chips, so recycled views drop any
            // earlier highlight.
            helper.setBackgroundRes(R.id.type_name_tv, R.drawable.shape_radius_5_f2f4f7);
        }
        helper.setText(R.id.type_name_tv, data.destGroupName);
    }

    @Override
    public void setNewData(List<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData> data) {
        super.setNewData(data);
        selctedPos = -1;
    }


    public void setSelctedPos(int selctedPos) {
        // Only stores the index. The caller must refresh rows for the change to appear.
        this.selctedPos = selctedPos;
    }
}
