/*
 * Lists UserOrderEntity names in part_shadow_item_layout and colors each name by the entity's
 * selected flag.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import android.graphics.Color;

import cn.qualerel.app.api.entity.UserOrderEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PartShadowAdapter extends BaseQuickAdapter<UserOrderEntity, BaseViewHolder> {

    public PartShadowAdapter() {
        super(R.layout.part_shadow_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderEntity item) {
        helper.setText(R.id.titleName,item.getName());
        // The color comes from the item's isSelecter flag, not from a position. Changing the
        // highlight therefore means updating the entities and then refreshing the adapter.
        if (item.isSelecter()){
            helper.setTextColor(R.id.titleName, Color.parseColor("#FA4632"));
        }else {
            helper.setTextColor(R.id.titleName, Color.parseColor("#626262"));
        }
    }
}
