/*
 * Renders selectable tag chips that show each entry's name; the entry's own checked flag chooses
 * between a highlighted style and a plain one.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import android.graphics.Color;

import cn.qualerel.app.api.entity.arOnsaleEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HshTitlteTagAdapter extends BaseQuickAdapter<arOnsaleEntity, BaseViewHolder> {


    public HshTitlteTagAdapter() {
        super(R.layout.hsh_title_tag_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, arOnsaleEntity item) {
        helper.setText(R.id.checked, item.getName());
        // Selection lives on each item, not in the adapter, so changing a tag means setting its
        // flag and redrawing that row. Checked tags get the green background with red text, and
        // the rest get white with grey text.
        if (item.isCheack()) {
            helper.setBackgroundRes(R.id.checked, R.drawable.bg_green_rectangle_corner_r9);
            helper.setTextColor(R.id.checked, Color.parseColor("#FA4632"));
        } else {
            helper.setBackgroundRes(R.id.checked, R.drawable.bg_white_rectangle_corner_r9);
            helper.setTextColor(R.id.checked, Color.parseColor("#666666"));
        }
    }
}
