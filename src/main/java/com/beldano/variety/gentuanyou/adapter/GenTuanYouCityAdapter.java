/*
 * Binds destination groups into a name list. The row whose destGroupId equals the string passed to
 * setSelctedPosData is coloured green, and every other row gets the normal text colour.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYDestGroupCategoryInfo;

import java.util.List;

public class GenTuanYouCityAdapter extends BaseQuickAdapter<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData, BaseViewHolder> {

    /**
     * This field is set by both constructors and used by convert to read the normal text colour
     * resource.
     */
    private Context mContext;

    public GenTuanYouCityAdapter(Context context) {
        super(R.layout.gentuanyou_item_city);
        this.mContext = context;
    }


    public GenTuanYouCityAdapter(Context context , List<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData> data) {
        super(R.layout.gentuanyou_item_city, data);
        this.mContext = context;
    }

    /**
     * Reset to -1 by setNewData; the highlighting in convert depends on selectData, not on this
     * position.
     */
    public int selctedPos = -1;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData item) {
        holder.setText(R.id.tv_name, item.destGroupName);

        // With no selection stored, every row takes the normal colour.
        if(selectData == null || !item.destGroupId.equals(selectData)){
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.my_color_4d4d4d));
        }else{
            holder.setTextColor(R.id.tv_name, Color.parseColor("#4CBFA7"));
        }
    }
    @Override
    public void setNewData(List<GTYDestGroupCategoryInfo.GTYDestGroupCategoryInfoData> data) {
        super.setNewData(data);
        selctedPos = -1;
    }

    private String selectData;
    /**
     * Only stores the id; rows pick it up the next time they are bound.
     */
    public void setSelctedPosData(String selectData){
        this.selectData = selectData;
    }

}
