/*
 * Paging data adapter for review entities shown with the shop list row layout. A refresh replaces
 * the rows, other calls append, and isEmpty reports whether the list holds any item.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import cn.qualerel.app.api.entity.EvaluateEntity;
import cn.qualerel.app.ui.activity.hsh.adapter.HshSearchItemAdapter;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 列表Adapter
 */
public class ShopListAdapter extends BaseQuickAdapter<EvaluateEntity, BaseViewHolder> implements IDataAdapter<List<EvaluateEntity>> {
    public ShopListAdapter() {
        super(R.layout.shop_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEntity item) {

        new HshSearchItemAdapter();


    }


    @Override
    public void notifyDataChanged(List<EvaluateEntity> data, boolean isRefresh) {
        // With isRefresh true the new page replaces all rows; with false it is appended after
        // them, as for a next page.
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
}
