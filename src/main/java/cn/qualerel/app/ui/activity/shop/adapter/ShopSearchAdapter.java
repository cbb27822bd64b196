/*
 * Lists EvaluateEntity search results and also serves as the IDataAdapter fed by an MVC helper.
 * notifyDataChanged replaces the whole list on a refresh and appends on a load-more. isEmpty
 * reports whether the list currently holds no items.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import cn.qualerel.app.api.entity.EvaluateEntity;
import cn.qualerel.app.ui.activity.hsh.adapter.HshSearchItemAdapter;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<EvaluateEntity, BaseViewHolder>
        implements IDataAdapter<List<EvaluateEntity>> {
    public ShopSearchAdapter() {
        super(R.layout.shop_search_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluateEntity item) {

        HshSearchItemAdapter ne = new HshSearchItemAdapter();

    }

    @Override
    public void notifyDataChanged(List<EvaluateEntity> data, boolean isRefresh) {
        // A refresh starts again from the first page, so the old rows must go; any other call
        // brings a following page, which is added after them.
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
