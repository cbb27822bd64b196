/*
 * Shows fuel station rows with a logo, a name, price per litre, fuel name and discount text from
 * the first price entry, plus address and distance. It also serves as a paging data adapter.
 * notifyDataChanged replaces the rows on refresh and appends them otherwise, and BaseQuickAdapter
 * then calls convert for each visible row. The annotated TextView fields are filled by
 * GasStationAdapter_ViewBinding; convert reads its views through the holder instead.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.OilStationEntity;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.utils.Utils;

import java.util.List;

public class GasStationAdapter extends BaseQuickAdapter<OilStationEntity, BaseViewHolder> implements IDataAdapter<List<OilStationEntity>> {
    @BindView(R.id.oliType)
    TextView oliType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.addresss)
    TextView addresss;

    public GasStationAdapter() {
        super(R.layout.gas_station_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OilStationEntity item) {
        GlideHelper.loadImages((ImageView) viewHolder.getView(R.id.stationImage), item.getGasLogoBig());
        viewHolder.setText(R.id.stationName, item.getGasName());
        // Only the first price entry is shown; with no entries, the price, fuel type and discount
        // views are not written and keep their earlier text.
        if (item.getOilPriceList() != null && !item.getOilPriceList().isEmpty()) {
            viewHolder.setText(R.id.price, item.getOilPriceList().get(0).getPriceYfq() + "元/升");
            viewHolder.setText(R.id.oliType, item.getOilPriceList().get(0).getOilName());
           // The discount text puts the result of Utils.floatSubString on the official price and
           // the Yfq price between a today's-discount label and a yuan suffix.
           viewHolder.setText(R.id.youhui,"今日优惠" + Utils.floatSubString(item.getOilPriceList().get(0).getPriceOfficial(),item.getOilPriceList().get(0).getPriceYfq()) + "元");
        }
        viewHolder.setText(R.id.addresss, item.getGasAddress());
        // getDistance must return a numeric string, because Float.parseFloat throws on null or
        // text it cannot parse; Utils.parseDistance does the formatting.
        viewHolder.setText(R.id.distance, Utils.parseDistance(Float.parseFloat(item.getDistance())));
    }

    /**
     * mContext here is the field inherited from BaseQuickAdapter, since this class declares no
     * Context of its own.
     */
    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void notifyDataChanged(List<OilStationEntity> newData, boolean isRefresh) {
        // When isRefresh is true the whole list is replaced; when it is false, newData is added
        // after the current rows.
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
