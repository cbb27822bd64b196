/*
 * BaseQuickAdapter that binds each stock hotel row's name, star text, address, price and image
 * into one item layout. selctedPos is a public index that starts at 0 and is reset to 0 each time
 * setNewData replaces the rows.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;

import java.util.List;

public class GTYHotelListAdapter extends BaseQuickAdapter<GTYStockHotelInfo.GTYStockHotelInfoRow, BaseViewHolder> {

    public int selctedPos;

    public GTYHotelListAdapter() {
        super(R.layout.gentuanyou_item_select_hotel);
        selctedPos = 0;
    }

    public GTYHotelListAdapter(List<GTYStockHotelInfo.GTYStockHotelInfoRow> data) {
        super(R.layout.gentuanyou_item_select_hotel, data);
        selctedPos = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYStockHotelInfo.GTYStockHotelInfoRow item) {
        helper.setText(R.id.jiudian_title_tv, item.chineseName);
        helper.setText(R.id.jiudian_tag_tv, item.star);
        helper.setText(R.id.address_tv, item.address);
        // Price is concatenated with an empty string so that setText receives a String.
        helper.setText(R.id.price_tv, item.price+"");
        // The image loads through the shared GlideUtils instance into the row's ImageView.
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.jiudian_img), item.hotelPic);
    }

    @Override
    public void setNewData(List<GTYStockHotelInfo.GTYStockHotelInfoRow> data) {
        super.setNewData(data);
        selctedPos = 0;
    }
}
