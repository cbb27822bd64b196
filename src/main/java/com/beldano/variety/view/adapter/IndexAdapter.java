/*
 * Binds the home page's product grid and can also be fed by the MVC helper: notifyDataChanged
 * clears the backing list on refresh, adds the new page and redraws everything. Each cell opens
 * the product detail screen for its own item.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;

import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * The home page's goods grid: cover, title and price of each product; a tap opens its detail.
 * Also fed by MVCHelper (IDataAdapter) where the page uses one.
 */
public class IndexAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> implements IDataAdapter<List<NewListItemDto>> {

    public IndexAdapter() {
        super(R.layout.item_index_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewListItemDto item) {
        // A null market price leaves the third text blank instead of showing a bare currency sign.
        helper.setText(R.id.tv_goods_title, item.title)
                .setText(R.id.tv_goods_price, "¥" + item.price)
                .setText(R.id.tv_goods_sales, item.market_price == null ? "" : "¥" + item.market_price);
        GlideUtils.getInstances().loadProcuctNormalImg(mContext, helper.getView(R.id.iv_goods_cover), item.cover);
        // The click is set again on every bind, so a recycled cell opens the product it now shows.
        // mContext must be an Activity context, because the intent carries no new-task flag.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommodityDetailActivity.class);
            intent.putExtra("from", "default");
            intent.putExtra("product_id", item.id);
            intent.putExtra("mall_type", "default");
            mContext.startActivity(intent);
        });
    }

    @Override
    public void notifyDataChanged(List<NewListItemDto> data, boolean isRefresh) {
        if (isRefresh) {
            // Edits the backing list in place; a null page on refresh just empties it.
            getData().clear();
        }
        if (data != null) {
            getData().addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
