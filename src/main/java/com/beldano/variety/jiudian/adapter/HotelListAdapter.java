/*
 * Renders HotelInfo results as list rows showing the Chinese name, the star label, the address and
 * the price as text. The hotel picture is loaded into the row's image view through GlideUtils,
 * using the picture value. setNewData also resets selctedPos to 0 for each new list.
 */
package com.beldano.variety.jiudian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.jiudian.entitys.HotelSearchEntity;

import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<HotelSearchEntity.HotelInfo, BaseViewHolder> {

    public int selctedPos = 0;

    public HotelListAdapter() {
        super(R.layout.jiudian_item_hotellist);
    }

    public HotelListAdapter(@Nullable List<HotelSearchEntity.HotelInfo> data) {
        super(R.layout.jiudian_item_hotellist, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HotelSearchEntity.HotelInfo dto) {
        helper.setText(R.id.title_tv, dto.chineseName);
        helper.setText(R.id.jiudian_type_tv, dto.starName);
        helper.setText(R.id.address_tv, dto.address);
        // Adding an empty string turns price into text whatever its declared type, because setText
        // needs a CharSequence.
        helper.setText(R.id.price_tv, "" + dto.price);

        // Uses the inherited mContext and casts the view to ImageView, so the layout's
        // jinxuanz_img view must be an ImageView.
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.jinxuanz_img), dto.picture);

    }

    @Override
    public void setNewData(@Nullable List<HotelSearchEntity.HotelInfo> data) {
        super.setNewData(data);
        this.selctedPos = 0;
    }

}
