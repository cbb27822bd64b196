package com.beldano.variety.gentuanyou.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYToursOrderInfo;

import java.util.List;

/**
 * Shows one row per tourist of a tour order.
 */
public class GTYChuYouRenAdapter extends BaseQuickAdapter<GTYToursOrderInfo.TouristsInfo, BaseViewHolder> {

    public GTYChuYouRenAdapter() {
        super(R.layout.gentuanyou_chuyouren_recyclerview_item);
    }

    public GTYChuYouRenAdapter(List<GTYToursOrderInfo.TouristsInfo> data) {
        super(R.layout.gentuanyou_chuyouren_recyclerview_item, data);
    }

    @Override
    public void setNewData(List<GTYToursOrderInfo.TouristsInfo> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GTYToursOrderInfo.TouristsInfo info) {
        RelativeLayout phone_rl=baseViewHolder.getView(R.id.phone_rl);
        // A personType of 0 (an adult) is labelled 成人 and shows the phone row. Any other value (1,
        // a child) is labelled 儿童 and hides it. Rows are recycled, so both branches must set the visibility.
        if(info.personType==0) {
            baseViewHolder.setText(R.id.index_tv,"成人"+info.index);
            phone_rl.setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.setText(R.id.index_tv,"儿童"+info.index);
            phone_rl.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.name_tv, info.name);
        baseViewHolder.setText(R.id.id_tv, info.pspt_id);
        baseViewHolder.setText(R.id.phone_tv, info.tel);

    }
}
