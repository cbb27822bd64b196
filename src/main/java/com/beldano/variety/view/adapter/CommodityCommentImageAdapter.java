/*
 * Binds the image URLs of one comment, one cell per URL, over the list passed in at construction.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.utils.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The images of a product comment.
 */
public class CommodityCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommodityCommentImageAdapter(List<String> data) {
        super(R.layout.item_commodity_comment_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The same default mipmap is passed as both image arguments after the URL.
        GlideHelper.loadImage((ImageView) helper.getView(R.id.iv_image), item, R.mipmap.img_default_three, R.mipmap.img_default_three, 1);
    }
}
