/*
 * Renders one sort option per row, showing its name and, when the entity reports itself checked, a
 * tick image and highlighted text.
 */
package com.beldano.variety.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.SortSlideEntity;

public class SortSlideAdapter extends BaseQuickAdapter<SortSlideEntity, BaseViewHolder> {

    public SortSlideAdapter() {
        super(R.layout.sort_slide_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SortSlideEntity sortEntity) {
        baseViewHolder.setText(R.id.sortText, sortEntity.getName());
        // Both branches set the visibility and the color because rows are recycled, so a row
        // reused from a checked item must be reset.
        if (sortEntity.isCheack()) {
            baseViewHolder.setVisible(R.id.checkedImage, true);
            baseViewHolder.setTextColor(R.id.sortText, Color.parseColor("#FF9601"));
        } else {
            baseViewHolder.setVisible(R.id.checkedImage, false);
            baseViewHolder.setTextColor(R.id.sortText, Color.parseColor("#313131"));
        }
    }
}
