/*
 * Binds the user's collected products. It handles no clicks itself but registers two child views,
 * so the screen's item-child listener receives both row taps and delete taps and tells them apart
 * by view id.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.TopicListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The collected products: cover, title and price; the row (content) opens it, tv_deleted removes it.
 */
public class CollectGoodsAdapter extends BaseQuickAdapter<TopicListItemDto, BaseViewHolder> {

    public CollectGoodsAdapter() {
        super(R.layout.item_collect_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListItemDto item) {
        // Both ids are delivered through the adapter's OnItemChildClickListener, so the screen
        // must set one for opening and deleting to work.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, "¥" + item.price)
                .addOnClickListener(R.id.content, R.id.tv_deleted);
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_cover), item.cover);
    }
}
