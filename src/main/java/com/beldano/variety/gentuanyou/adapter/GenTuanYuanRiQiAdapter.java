/*
 * Shows departure dates with their adult price. The label is the date as "MM-dd" plus the weekday,
 * with "星期" shortened to "周". The row at selctedPos gets green text and an outlined background on
 * its content layout, or an image background when isXingCheng is true. selctedPos is -1, no
 * selection, at start and after each new list.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.gentuanyou.entitys.GTYPriceStockCalendarInfo;
import com.beldano.variety.utils.DateUtils;

import java.util.List;

/**
 * 跟团游----日期
 */
public class GenTuanYuanRiQiAdapter extends BaseQuickAdapter<GTYPriceStockCalendarInfo, BaseViewHolder> {

    public int selctedPos = -1;
    private boolean isXingCheng = false;

    public GenTuanYuanRiQiAdapter() {
        super(R.layout.gentuanyuan_item_riqi);
    }

    public GenTuanYuanRiQiAdapter(List<GTYPriceStockCalendarInfo> data) {
        super(R.layout.gentuanyuan_item_riqi, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GTYPriceStockCalendarInfo data) {
        int position = helper.getAdapterPosition();
        if (selctedPos == position) {
            helper.setTextColor(R.id.type_name_tv, Color.parseColor("#4CBFA7"));
            // The highlight background goes on the item_content_ll container, not the text, so the
            // price sits inside the same box.
            helper.setBackgroundRes(R.id.item_content_ll, R.drawable.shape_4cbfa7_5);
            if (isXingCheng) {
                // Applied after the outlined shape, so it wins when isXingCheng is true.
                helper.setBackgroundRes(R.id.item_content_ll, R.mipmap.gengtuan_img_xuanzhong);
            }
        } else {
            helper.setTextColor(R.id.type_name_tv, mContext.getResources().getColor(R.color.my_color_333333));
            helper.setBackgroundRes(R.id.item_content_ll, R.drawable.shape_radius_5_f2f4f7);
        }

        // Prefixes the distributed adult price with "¥".
        helper.setText(R.id.price_tv, "¥" + data.distributeAdultPrice);

        // departDate is parsed twice by DateUtil.strToData: once for "MM-dd" formatting and once
        // for the week lookup by millis. A weekday of "星期三" is shown as "周三".
        helper.setText(R.id.type_name_tv, DateUtils.dateToStringDate(DateUtil.strToData(data.departDate), "MM-dd") + " " + DateUtil.getWeek(DateUtil.strToData(data.departDate).getTime()).replace("星期", "周"));
    }

    @Override
    public void setNewData(List<GTYPriceStockCalendarInfo> data) {
        super.setNewData(data);
        selctedPos = -1;
    }


    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
