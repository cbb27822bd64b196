/*
 * Shows each AreaDto as a row with only its name; the adapter starts without data.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;

import cn.qualerel.app.api.entity.AreaDto;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AreaAdapter extends BaseQuickAdapter<AreaDto, BaseViewHolder> {
    private String name;

    public AreaAdapter(Context context, String name) {
        // A null list starts the adapter empty, and callers supply the areas later.
        super(R.layout.tc_item_arean_layout, null);
        this.name = name;
    }


    @Override
    protected void convert(BaseViewHolder helper, AreaDto dto) {
        helper.setText(R.id.tv_area_name, dto.getName());
    }
}
