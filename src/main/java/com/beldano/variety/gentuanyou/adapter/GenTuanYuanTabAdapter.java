/*
 * Shows product-type tabs by productTypeName. The tab at selctedPos gets green text and a visible
 * underline image, and the others get grey text with the underline gone. Tab 0 is selected at
 * start and again after each new list. setSelctedPos moves the selection.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYSecondCategoryInfo;

import java.util.List;

/**
 * Tab适配器
 */
public class GenTuanYuanTabAdapter extends BaseQuickAdapter<GTYSecondCategoryInfo.GTYSecondCategoryInfoData, BaseViewHolder> {


    public int selctedPos = 0;
    private boolean isXingCheng = false;

    public GenTuanYuanTabAdapter() {
        super(R.layout.gentuanyuan_item_main_tab);
    }

    public GenTuanYuanTabAdapter(List<GTYSecondCategoryInfo.GTYSecondCategoryInfoData> data) {
        super(R.layout.gentuanyuan_item_main_tab, data);
    }

    public GenTuanYuanTabAdapter(boolean isXingCheng) {
        super(R.layout.gentuanyuan_item_main_tab);
        this.isXingCheng = isXingCheng;
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYSecondCategoryInfo.GTYSecondCategoryInfoData data) {
        final int position = helper.getAdapterPosition();
        // The underline's visibility is set in both branches, so a recycled tab cannot keep an
        // underline from another position.
        ImageView mImageView = helper.getView(R.id.xiahuaxian_view);
        if (selctedPos == position) {
            helper.setTextColor(R.id.type_name_tv, Color.parseColor("#4CBFA7"));
            mImageView.setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.type_name_tv, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            // GONE rather than INVISIBLE, so the unselected tab gives up the underline's space.
            mImageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.type_name_tv, data.productTypeName);
    }

    @Override
    public void setNewData(List<GTYSecondCategoryInfo.GTYSecondCategoryInfoData> data) {
        super.setNewData(data);
        selctedPos = 0;
    }

    public void setSelctedPos(int selctedPos) {
        // Only stores the index. Tabs are redrawn only when the adapter is told to bind them
        // again.
        this.selctedPos = selctedPos;
    }
}
