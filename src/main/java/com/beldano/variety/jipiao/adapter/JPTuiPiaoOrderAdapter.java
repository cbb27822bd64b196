/*
 * Lists the passengers of an order, showing each one's name, and also works as an IDataAdapter.
 * notifyDataChanged replaces the list on a refresh and appends to it otherwise, and isEmpty
 * reports on the current data. gotoActivity starts a screen from mContext, with optional extras.
 */
package com.beldano.variety.jipiao.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JPOrderInfo;

import java.util.List;

public class JPTuiPiaoOrderAdapter extends BaseQuickAdapter<JPOrderInfo.TouristInfo, BaseViewHolder> implements IDataAdapter<List<JPOrderInfo.TouristInfo>> {
    public JPTuiPiaoOrderAdapter() {
        super(R.layout.jipiao_item_tuipiao_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, JPOrderInfo.TouristInfo item) {
        // Null entries are skipped and their rows are left unbound.
        if (item == null) {
            return;
        }
        helper.getAdapterPosition();
        helper.setText(R.id.name_tv, item.name);
        CheckBox selectBox = (CheckBox) helper.getView(R.id.fapiao_check_box);
        // The checkbox is hidden, but its child-click listener is still registered below.
        selectBox.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.fapiao_check_box);
    }

    @Override
    public void notifyDataChanged(List<JPOrderInfo.TouristInfo> data, boolean isRefresh) {
        // A refresh replaces the whole list; a load-more call appends the new page after the
        // current rows.
        if (isRefresh) {
            setNewData(data);
        } else {
            addData(data);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }

    /**
     * The bundle's extras are copied onto the intent only when a bundle is given; null starts the
     * activity with no extras.
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
