/*
 * Binds each room of a hotel's stock info into one row of the room-selection list. Each row shows
 * the room's name, a picture and bed, meal and network details from the room's first package, its
 * lowest price, and a select button whose clicks go to the adapter's child-click listener.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class GTYHotelListDetailAdapter extends BaseQuickAdapter<GTYStockHotelInfo.GTYStockHotelInfoRoom, BaseViewHolder> {

    public int selctedPos = 0;

    public GTYHotelListDetailAdapter(){
        super(R.layout.gentuanyou_item_select_hotel_detail);
    }

    public GTYHotelListDetailAdapter(List<GTYStockHotelInfo.GTYStockHotelInfoRoom> data) {
        super(R.layout.gentuanyou_item_select_hotel_detail, data);
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, GTYStockHotelInfo.GTYStockHotelInfoRoom itemData) {
        helper.setText(R.id.jiudian_chuang_tv,itemData.name);

        // Only the first package is read, so the list must hold at least one entry or get(0)
        // throws; a null first entry skips both the picture and the details line.
        GTYStockHotelInfo.HotelPackagesInfo hotelPackagesInfo = itemData.hotelPackages.get(0);

        if(hotelPackagesInfo != null){
            if(hotelPackagesInfo.roomPics != null && hotelPackagesInfo.roomPics.size() > 0){
                GlideUtils.getInstances().loadNormalImg(mContext,(ImageView) helper.getView(R.id.jiudian_img),hotelPackagesInfo.roomPics.get(0).path);
            }

            // Parts are joined with "|" in a fixed order, so bed type "A", breakfast "B" and an
            // empty network give "A|B|", which keeps the trailing separator.
            String bottomStr = "";
            if(!TextUtil.isEmpty(hotelPackagesInfo.bedType)){
                //床型
                bottomStr += hotelPackagesInfo.bedType + "|";
            }
            if(!TextUtil.isEmpty(hotelPackagesInfo.breakfast)){
                //餐食
                bottomStr += hotelPackagesInfo.breakfast + "|";
            }
            if(!TextUtil.isEmpty(hotelPackagesInfo.network)){
                //宽带
                bottomStr += hotelPackagesInfo.network;
            }
            helper.setText(R.id.jiudian_room_info_tv,bottomStr);
        }
        // Concatenating with an empty string turns the price into text for the TextView.
        helper.setText(R.id.jiudian_room_price_tv,itemData.lowestRoomPrice + "");
        helper.addOnClickListener(R.id.jiudian_room_select_tv);

    }

    /**
     * Each new list moves the selected position back to the first row.
     */
    @Override
    public void setNewData(List<GTYStockHotelInfo.GTYStockHotelInfoRoom> data) {
        super.setNewData(data);
        selctedPos = 0;
    }

}
