/*
 * Plain list of strings for a selection panel: each row shows its text, and taps on the row's
 * image are reported through BaseQuickAdapter's item-child click listener. selctedPos starts at
 * -1, meaning nothing is selected.
 */
package com.beldano.variety.jipiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;

import java.util.List;

public class JPFilterSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selctedPos = -1;

    public JPFilterSelectAdapter() {
        super(R.layout.jipiao_item_selectlist);
    }

    public JPFilterSelectAdapter(List<String> data) {
        super(R.layout.jipiao_item_selectlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.type_name_tv, item);
        // Registers the image for item-child clicks; without this the adapter's
        // OnItemChildClickListener would not fire for it.
        helper.addOnClickListener(R.id.type_name_img);
    }

    @Override
    public void setNewData(List<String> data) {
        // Replacing the data clears the selection back to -1.
        super.setNewData(data);
        selctedPos = -1;
    }

    public void setSelctedPos(int selctedPos) {
        this.selctedPos = selctedPos;
    }
}
