/*
 * Binds points-mall products into a list paged by the MVC helper: refresh loads replace the rows
 * and later pages are appended. Each cell shows the cover, the title and a combined price line.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.PointEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * The bonus-points products in a two-column grid: cover, title, price and score.
 */
public class BonusPointsMallAdapter extends BaseQuickAdapter<PointEntity, BaseViewHolder> implements IDataAdapter<List<PointEntity>> {

    public BonusPointsMallAdapter() {
        super(R.layout.item_bonus_point_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointEntity item) {
        GlideUtils.getInstances().loadProcuctNormaslImg(mContext, (ImageView) helper.getView(R.id.commImage), item.getCover());
        helper.setText(R.id.titleText, item.getTitle());
        // Joins money and points on one line: price 9.9 and score 100 give "¥9.9 + 100积分".
        helper.setText(R.id.priceText, "¥" + item.getPrice() + " + " + item.getScore() + "积分");
    }

    @Override
    public void notifyDataChanged(List<PointEntity> newData, boolean isRefresh) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
