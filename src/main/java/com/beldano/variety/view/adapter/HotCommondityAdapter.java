/*
 * Shows HotDogEntity items as product cards and also serves as the IDataAdapter that a paged
 * loader feeds. convert reads the nested product data to fill the cover, viewer count, title,
 * current price and struck-through market price. It also shows an optional video title and makes
 * the card open HotCommodityDetailActivity with the entity's id. notifyDataChanged replaces the
 * data on a refresh and appends it for later pages, and isEmpty reports on the adapter's current
 * data.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.HotDogEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.HotCommodityDetailActivity;

import java.util.List;

public class  HotCommondityAdapter extends BaseQuickAdapter<HotDogEntity, BaseViewHolder> implements IDataAdapter<List<HotDogEntity>> {

    public HotCommondityAdapter() {
        super(R.layout.hot_commondity_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDogEntity item) {
        GlideUtils.getInstances().loadProcuctNormaslImg(mContext, ((ImageView) helper.getView(R.id.commImage)), item.getProduct().getData().getCover());
        helper.setText(R.id.online, item.getProduct().getData().getView_user_count());
        helper.setText(R.id.title, item.getProduct().getData().getTitle());
        // The raw value gets a yuan sign in front, so a price of 9.9 reads "¥9.9".
        helper.setText(R.id.priceText, "¥" + item.getProduct().getData().getPrice());

        TextView oldpriceTextView = helper.getView(R.id.oldPriceText);


        helper.setText(R.id.oldPriceText, "¥" + item.getProduct().getData().getMarket_price());
        // setFlags overwrites the paint's existing flags rather than adding to them, which leaves
        // only the strike-through flag set.
        oldpriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // An empty video title leaves hintText unchanged, so a recycled card keeps the text it had
        // before.
        if (!TextUtil.isEmpty(item.getVideo_title())) {
            helper.setText(R.id.hintText, item.getVideo_title());
        }
        helper.getView(R.id.rootLayout).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The detail screen must read the id under this same "COMMODITYID" key.
            bundle.putSerializable("COMMODITYID",item.getId());
            Intent intent = new Intent(mContext, HotCommodityDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

    }

    @Override
    public void notifyDataChanged(List<HotDogEntity> hotDogEntities, boolean isRefresh) {
        // Refresh, meaning a first page or a pull-to-refresh, replaces the whole list through
        // setNewData. Otherwise addData appends the next page after the existing items.
        if (isRefresh) {
            setNewData(hotDogEntities);
        } else {
            addData(hotDogEntities);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
