/*
 * Adapter for search results that uses hsh_search_item_layout for each row and takes paged result
 * lists through IDataAdapter.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import cn.qualerel.app.api.entity.HshSearchEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class HshSearchAdapter extends BaseQuickAdapter<HshSearchEntity, BaseViewHolder> implements IDataAdapter<List<HshSearchEntity>> {


    public HshSearchAdapter() {
        super(R.layout.hsh_search_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HshSearchEntity item) {
        HshSearchItemAdapter hshSearchItemAdapter = new HshSearchItemAdapter();

    }


    @Override
    public void notifyDataChanged(List<HshSearchEntity> datas, boolean isRefresh) {
        // A refresh hands the new list straight to setNewData, which replaces the rows without a
        // separate clear; any other call appends the page with addData.
        if (isRefresh) {
            setNewData(datas);
        } else {
            addData(datas);
        }
    }

    @Override
    public boolean isEmpty() {
        return this.getData().isEmpty();
    }
}
