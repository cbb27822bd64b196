/*
 * Binds a product list and loads covers through the given context, which replaces mContext at
 * construction. The list stays empty until data is set on the adapter.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Products in a list: cover, title and price; a tap opens the product's detail.
 */
public class ProductHotAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {

    public ProductHotAdapter(Context context) {
        super(R.layout.item_product_hot_layout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewListItemDto item) {
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_product), item.cover);
        helper.setText(R.id.tv_product_title, item.title);
        // The price text is the currency sign followed by the raw price, so 9.9 shows "¥9.9".
        helper.setText(R.id.tv_product_price, "¥" + item.price);
        // The listener is set again on every bind, so a recycled row opens the product it
        // currently shows, passing its id with "default" for from and mall_type.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommodityDetailActivity.class);
            intent.putExtra("from", "default");
            intent.putExtra("product_id", item.id);
            intent.putExtra("mall_type", "default");
            mContext.startActivity(intent);
        });
    }
}
