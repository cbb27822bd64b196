/*
 * First column of a filter panel: it lists each Filter by name and highlights the row at
 * selctedPos in accent green on white, with the other rows grey. selctedPos is public, so callers
 * change it directly and then refresh the list.
 */
package com.beldano.variety.jipiao.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;

import java.util.List;

public class JPFilterOneAdapter extends BaseQuickAdapter<JiPiaoFlightInfo.Filter, BaseViewHolder> {
    public int selctedPos = 0;

    public JPFilterOneAdapter() {
        super(R.layout.jiudian_item_classify_one);
    }

    public JPFilterOneAdapter(List<JiPiaoFlightInfo.Filter> data) {
        super(R.layout.jiudian_item_classify_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiPiaoFlightInfo.Filter item) {
        // The holder's adapter position is compared with selctedPos, so the highlight follows the
        // list position rather than the item.
        int position = helper.getAdapterPosition();
        if (selctedPos ==position) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else  {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_f2f4f7));
        }
        helper.setText(R.id.tv_name, item.name);
    }

    /**
     * New data always starts with the first entry highlighted, because selctedPos is reset to 0
     * after the data is replaced.
     */
    @Override
    public void setNewData(List<JiPiaoFlightInfo.Filter> data) {
        super.setNewData(data);
        selctedPos = 0;
    }
}
