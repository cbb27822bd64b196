/*
 * Shows plain strings as chips. The chip at selctedPos gets green text and an outlined shape, or
 * an image background when the adapter was built with isXingCheng true. selctedPos -1 means no
 * chip is highlighted, and each new list clears the selection.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;

import java.util.List;

/**
 * 类型
 */
public class GenTuanYuanListTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 never equals an adapter position, so nothing starts highlighted.
     */
    public int selctedPos = -1;
    private boolean isXingCheng = false;

    public GenTuanYuanListTypeAdapter() {
        super(R.layout.gentuanyuan_item_main_type);
    }

    public GenTuanYuanListTypeAdapter(List<String> data) {
        super(R.layout.gentuanyuan_item_main_type, data);
    }

    /**
     * Only this constructor sets isXingCheng. The other two leave it false.
     */
    public GenTuanYuanListTypeAdapter(boolean isXingCheng) {
        super(R.layout.gentuanyuan_item_main_type);
        this.isXingCheng = isXingCheng;
    }


    @Override
    protected void convert(BaseViewHolder helper, String data) {
        int position = helper.getAdapterPosition();
        if (selctedPos == position) {
            helper.setTextColor(R.id.type_name_tv, Color.parseColor("#4CBFA7"));
            helper.setBackgroundRes(R.id.type_name_tv, R.drawable.shape_4cbfa7_5);
            if (isXingCheng) {
                // Set after the outlined shape, so this image background replaces it for the
                // selected chip.
                helper.setBackgroundRes(R.id.type_name_tv, R.mipmap.gengtuan_img_xuanzhong);
            }
        } else {
            helper.setTextColor(R.id.type_name_tv, mContext.getResources().getColor(R.color.my_color_333333));
            // Both branches set colour and background, so a recycled chip never keeps a highlight
            // from another row.
            helper.setBackgroundRes(R.id.type_name_tv, R.drawable.shape_radius_5_f2f4f7);
        }
        helper.setText(R.id.type_name_tv, data);
    }

    @Override
    public void setNewData(List<String> data) {
        super.setNewData(data);
        selctedPos = -1;
    }


    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
