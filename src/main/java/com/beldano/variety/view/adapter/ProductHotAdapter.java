package com.beldano.variety.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Products in a list: cover, title and price.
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
        helper.setText(R.id.tv_product_price, "¥" + item.price);
    }
}
