/*
 * Shows a list of plain strings, one per row in a single text view whose taps go to the item-child
 * click listener. notifyDataChanged replaces the list on refresh and appends otherwise.
 * gotoActivity opens another screen with optional extras.
 */
package com.beldano.variety.tuniu.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;

import java.util.List;

public class TuNiuMenPiaoOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements IDataAdapter<List<String>> {

    public TuNiuMenPiaoOptionAdapter() {
        super(R.layout.tuniu_item_menpiao_option_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null entry skips both the text and the click registration for its row.
        if (null != item) {
            String title = item;
            helper.setText(R.id.title_tv, title);
            helper.addOnClickListener(R.id.title_tv);
        }
    }

    @Override
    public void notifyDataChanged(List<String> newData, boolean isRefresh) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        // True whenever the held list has no entries, for example after a refresh with an empty
        // page.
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
