/*
 * Lists HotelDestinationEntity search results, showing each displayName in a single text view of
 * the search item layout. setNewData resets selctedPos to 0, and convert does not use it for
 * styling.
 */
package com.beldano.variety.jiudian.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.HotelDestinationEntity;

import java.util.List;

public class JiuDianClassifySearchAdapter extends BaseQuickAdapter<HotelDestinationEntity, BaseViewHolder> {

    public int selctedPos = 0;

    public JiuDianClassifySearchAdapter() {
        super(R.layout.jiudian_item_search);
    }

    public JiuDianClassifySearchAdapter(@Nullable List<HotelDestinationEntity> data) {
        super(R.layout.jiudian_item_search, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelDestinationEntity dto) {
        // Only the display name is bound, and the other entity fields are not shown.
        helper.setText(R.id.tv_name, dto.displayName);

    }

    @Override
    public void setNewData(@Nullable List<HotelDestinationEntity> data) {
        super.setNewData(data);
        this.selctedPos = 0;
    }

}
