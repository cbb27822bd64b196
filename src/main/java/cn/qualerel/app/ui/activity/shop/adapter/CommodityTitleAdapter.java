/*
 * Binds category entities to a left-hand category list. Each row shows the title, and shows the
 * icon only when one is given. The one row whose position equals the selected index gets a white
 * background. setSelectPosition only stores the index, so callers must refresh the list afterwards
 * to repaint the rows.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.CategoriesAllDataEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 * 店铺分类
 */
public class CommodityTitleAdapter extends BaseQuickAdapter<CategoriesAllDataEntity, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted until a
     * caller changes it.
     */
    private int selectPosition = 0;

    public CommodityTitleAdapter() {
        super(R.layout.commodity_item_title_lefy_layout);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesAllDataEntity item) {
        helper.setText(R.id.name, item.getTitle());
        if (item.getIcon() == null || item.getIcon().isEmpty()) {
            helper.getView(R.id.typeIcon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.typeIcon).setVisibility(View.VISIBLE);
            GlideHelper.loadImage((ImageView) helper.getView(R.id.typeIcon), item.getIcon(), R.drawable.ic_load_image);
        }
        // Both branches set a background because row views are recycled, and a reused row would
        // otherwise keep the previous row's white highlight.
        if (selectPosition == helper.getPosition()) {
            helper.setBackgroundColor(R.id.rootLayout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.rootLayout, Color.parseColor("#00000000"));
        }
    }


}
