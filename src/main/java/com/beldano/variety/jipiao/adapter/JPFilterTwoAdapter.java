/*
 * Second column of a filter panel, listing FilterPros by name. A row is marked selected (accent
 * text and visible tick image) when its name occurs anywhere in selectDataStr. setNewData drops
 * entries with repeated names before the list takes them.
 */
package com.beldano.variety.jipiao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPFilterTwoAdapter extends BaseQuickAdapter<JiPiaoFlightInfo.FilterPros, BaseViewHolder> {
    public int selctedPos = -1;
    private String selectData;
    /**
     * Starts as an empty string so the contains test in convert works before any selection is set.
     */
    private String selectDataStr = "";
    private Context mContext;
    public JPFilterTwoAdapter(Context context) {
        super(R.layout.jiudian_item_classify_two);
        mContext = context;
    }

    public JPFilterTwoAdapter(Context context, List<JiPiaoFlightInfo.FilterPros> data) {
        super(R.layout.jiudian_item_classify_two, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiPiaoFlightInfo.FilterPros item) {
        helper.setText(R.id.tv_name, item.name);
        int position = helper.getAdapterPosition();
          // A plain substring test: with selectDataStr "A;B" the rows "A" and "B" are marked, as
          // would be any name that is part of that text.
          if (selectDataStr.contains(item.name)) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
            // BaseViewHolder.setGone(id, true) makes the tick VISIBLE, and false makes it GONE.
            helper.setGone(R.id.select_img,true);
        } else {
          helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
            helper.setGone(R.id.select_img,false);
        }
    }

    @Override
    public void setNewData( List<JiPiaoFlightInfo.FilterPros> data) {

        //去掉重复的item
        List<JiPiaoFlightInfo.FilterPros> filterProses = new ArrayList<>();
        Set<String> set = new HashSet<>();
        // Keeps the first entry for each name in input order: names X, Y, X become X, Y. data must
        // not be null.
        for (int i = 0; i < data.size(); i++) {
            if (!set.contains(data.get(i).name)) {
                set.add(data.get(i).name);
                filterProses.add(data.get(i));
            }
        }

        super.setNewData(filterProses);
        selctedPos = -1;
    }

    public void setSelctedPosData(String selectData) {
        this.selectData = selectData;
    }

    /**
     * Only rows bound after this call use the new string, so refresh the list after setting it.
     */
    public void setSelctedData(String selectDataStr) {
        this.selectDataStr = selectDataStr;
    }

    public String getSelctedData() {
        return selectDataStr;
    }
}
