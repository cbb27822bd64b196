/*
 * Shows StoreCategoryDto categories by name as a single-choice column. The row at adapter position
 * selctedPos gets accent text on white, and the others take their text and background from color
 * resources. Loading new data selects the first row again.
 */
package com.beldano.variety.jiudian.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.StoreCategoryDto;

import java.util.List;

public class JiuDianClassifyOneAdapter extends BaseQuickAdapter<StoreCategoryDto, BaseViewHolder> {

    /**
     * Highlighted row index. The default 0 marks the first category.
     */
    public int selctedPos = 0;

    public JiuDianClassifyOneAdapter() {
        super(R.layout.jiudian_item_classify_one);
    }

    public JiuDianClassifyOneAdapter(@Nullable List<StoreCategoryDto> data) {
        super(R.layout.jiudian_item_classify_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StoreCategoryDto dto) {
        int adapterPosition = helper.getAdapterPosition();
        // For example, with selctedPos 0, row 0 is accent on white and rows 1 and up use the
        // resource gray colors.
        if (selctedPos == adapterPosition) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_f2f4f7));
        }
        helper.setText(R.id.tv_name, dto.getCategoryName());

    }

    @Override
    public void setNewData(@Nullable List<StoreCategoryDto> data) {
        super.setNewData(data);
        // A new category list always starts with its first row highlighted.
        this.selctedPos = 0;
    }

}
