/*
 * Gives each FoodBean in its list one row inflated from select_table_ware_item_layout.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import cn.qualerel.app.api.entity.FoodBean;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectTableWareAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public SelectTableWareAdapter() {
        super(R.layout.select_table_ware_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
    }
}
