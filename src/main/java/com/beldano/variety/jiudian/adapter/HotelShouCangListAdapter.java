/*
 * Lists HotelDetailInfoEntity items as simple rows with name, instruction text and address. There
 * is no image, price or selection styling. setNewData puts selctedPos back to 0.
 */
package com.beldano.variety.jiudian.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelDetailInfoEntity;

import java.util.List;

public class HotelShouCangListAdapter extends BaseQuickAdapter<HotelDetailInfoEntity, BaseViewHolder> {

    public int selctedPos = 0;

    public HotelShouCangListAdapter() {
        super(R.layout.jiudian_item_shoucang);
    }

    public HotelShouCangListAdapter(@Nullable List<HotelDetailInfoEntity> data) {
        super(R.layout.jiudian_item_shoucang, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelDetailInfoEntity dto) {
        helper.setText(R.id.title_tv, dto.chineseName);
        // The instruction text goes into the view whose id is jiudian_type_tv.
        helper.setText(R.id.jiudian_type_tv, dto.instruction);
        helper.setText(R.id.address_tv, dto.address);

    }

    @Override
    public void setNewData(@Nullable List<HotelDetailInfoEntity> data) {
        super.setNewData(data);
        // Each new list resets the stored index to 0. convert does not read it.
        this.selctedPos = 0;
    }

}
