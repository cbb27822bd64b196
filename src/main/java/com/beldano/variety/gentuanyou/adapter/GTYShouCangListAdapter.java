/*
 * Binds saved group-tour products into rows. Each row shows a title, a feature tag and a line
 * built from the first departure city plus a "(…成团)" suffix, whose source depends on teamType.
 */
package com.beldano.variety.gentuanyou.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class GTYShouCangListAdapter extends BaseQuickAdapter<GTYProductInfo, BaseViewHolder> {

    public int selctedPos = 0;


    public GTYShouCangListAdapter(){
        super(R.layout.jiudian_item_shoucang);
    }

    public GTYShouCangListAdapter(List<GTYProductInfo> data) {
        super(R.layout.jiudian_item_shoucang, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GTYProductInfo itemData) {
        helper.setText(R.id.title_tv,itemData.productName);

        //特色  例：蜜月
        if(itemData.journeyInfo != null && !TextUtil.isEmpty(itemData.journeyInfo.characteristic)){
            helper.setText(R.id.jiudian_type_tv, itemData.journeyInfo.characteristic);
        }else{
            // The tag is cleared, so a reused row does not keep the previous product's feature
            // text.
            helper.setText(R.id.jiudian_type_tv, "");
        }

        //出发地  例：北京
        String departAddressStr = "";
        // With no departure cities the departure part stays empty and the line starts with "出发".
        if(itemData.departCitys != null && itemData.departCitys.size() > 0){
            departAddressStr = itemData.departCitys.get(0).name;
        }
        //目的地 例：韩国
        String destAddressStr = "";
        // teamType 0 reuses the departure city, for example "北京出发(北京成团)". teamType 1 uses a main
        // destination, and any other value adds no suffix.
        if(itemData.teamType == 0){
            destAddressStr = "(" + departAddressStr + "成团)";
        }else if(itemData.teamType == 1 && itemData.desPoiNameList != null && itemData.desPoiNameList.size() > 0){
            // The loop does not break, so if several entries have isMain == 1, the last one wins.
            for(int i=0;i<itemData.desPoiNameList.size();i++){
                if(itemData.desPoiNameList.get(i).isMain == 1){
                    destAddressStr = "(" + itemData.desPoiNameList.get(i).desCityName + "成团)";
                }
            }
        }
        helper.setText(R.id.address_tv,departAddressStr + "出发" + destAddressStr);

    }
    /**
     * Replacing the list moves the selected position back to 0.
     */
    @Override
    public void setNewData(List<GTYProductInfo> data) {
        super.setNewData(data);
        selctedPos = 0;
    }
}
