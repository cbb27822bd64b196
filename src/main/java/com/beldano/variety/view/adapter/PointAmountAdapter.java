/*
 * Shows a list of amount strings and highlights one of them as selected. convert compares each
 * row's position with currentPosition and picks red text on a red-outlined background, or grey
 * text on the plain background. setCurrentPosition stores a new index and rebinds every row; the
 * first entry starts out selected.
 */
package com.beldano.variety.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;

import java.util.List;

/**
 * 积分弹框适配器
 */
public class PointAmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //当前位置
    private int currentPosition = 0;

    public PointAmountAdapter(List<String> data) {
        super(R.layout.point_amount_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_amount_select, item);
        // An index outside the list, such as -1, leaves every row in the grey style.
        if (currentPosition == helper.getPosition()) {
            helper.setTextColor(R.id.tv_amount_select, mContext.getResources().getColor(R.color.my_color_E10020));
            helper.setBackgroundRes(R.id.tv_amount_select, R.drawable.dialog_point_amount_red_shape);
        } else {
            helper.setTextColor(R.id.tv_amount_select, mContext.getResources().getColor(R.color.my_color_666666));
            helper.setBackgroundRes(R.id.tv_amount_select, R.drawable.dialog_point_amount_shape);
        }
    }

    /**
     * 点击切换是否选中
     *
     * @param currentPosition 当前位置
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // The highlight is only applied in convert, so every row must be rebound; otherwise the
        // old and new rows would keep their previous colours.
        notifyDataSetChanged();
    }

    /**
     * 获取当前点击的位置
     *
     * @return 当前位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
