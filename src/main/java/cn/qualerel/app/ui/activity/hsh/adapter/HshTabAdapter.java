/*
 * Draws a row of category tabs that show their titles, colouring the tab whose id equals the
 * stored selection white and every other tab light grey.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import android.graphics.Color;

import cn.qualerel.app.api.entity.TakeOutTitleEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HshTabAdapter extends BaseQuickAdapter<TakeOutTitleEntity, BaseViewHolder> {
    /**
     * With the "-1" start value, no tab is white until setSelectId runs, unless an item's id is
     * "-1".
     */
    private String selectId = "-1";


    public HshTabAdapter() {
        super(R.layout.hsh_title_tab_item_layout);
    }

    /**
     * Only the stored id changes here; rows already drawn keep their colours until the adapter is
     * notified.
     */
    public void setSelectId(String s) {
        selectId = s;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutTitleEntity item) {
        helper.setText(R.id.checked, item.getTitle());
        if (item.getId().equals(selectId)) {
            helper.setTextColor(R.id.checked, Color.parseColor("#FFFFFF"));
        } else {
            helper.setTextColor(R.id.checked, Color.parseColor("#E5E5E5"));
        }
    }

}
