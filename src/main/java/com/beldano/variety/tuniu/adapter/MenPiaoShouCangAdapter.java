/*
 * Binds MenPiaoInfoEntity items into rows of one item layout, showing productName, info and
 * salePrice, and registers three child views for taps. Pages come in through notifyDataChanged,
 * which either replaces the held list or adds to it. isEmpty reports on that same list.
 * gotoActivity lets a click handler open another screen from the adapter's context.
 */
package com.beldano.variety.tuniu.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;

import java.util.List;

public class MenPiaoShouCangAdapter extends BaseQuickAdapter<MenPiaoInfoEntity, BaseViewHolder> implements IDataAdapter<List<MenPiaoInfoEntity>> {

    public MenPiaoShouCangAdapter() {
        super(R.layout.tuniu_item_shoucang_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenPiaoInfoEntity item) {
        if (null != item) {
            String title = item.productName;
            String info = item.info;
            // Concatenation uses Java's double-to-text form, so a salePrice of 95.0 shows as
            // "95.0" and 99.5 as "99.5", with no fixed decimals or currency sign.
            String price = item.salePrice + "";
            helper.setText(R.id.title_tv, title);
            helper.setText(R.id.info_tv, info);
            helper.setText(R.id.price_tv, price);
            // Taps on these three views go to the adapter's item-child click listener, so the host
            // must set that listener to react to them.
            helper.addOnClickListener(R.id.item_layoutrl);
            helper.addOnClickListener(R.id.title_tv);
            helper.addOnClickListener(R.id.info_tv);
        }
    }

    @Override
    public void notifyDataChanged(List<MenPiaoInfoEntity> newData, boolean isRefresh) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }

    public void gotoActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(mContext, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
