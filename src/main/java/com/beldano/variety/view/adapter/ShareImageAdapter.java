/*
 * Binds the image copies of a hot item and shows each copy's tick only while its isCheack flag is
 * true.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.CopysDateilBean;
import com.beldano.variety.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The image copies of a hot item; a chosen one shows its tick.
 */
public class ShareImageAdapter extends BaseQuickAdapter<CopysDateilBean, BaseViewHolder> {

    public ShareImageAdapter() {
        super(R.layout.item_share_image_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopysDateilBean item) {
        String path = item.getContent();
        // Content containing "http" anywhere is used as the URL; any other value, such as
        // "a/b.jpg", is appended to a fixed upload base. Null content fails on the contains call.
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.shareImage),
                path.contains("http") ? path : "https://shop.example/uploads/" + path);
        helper.setVisible(R.id.checkImage, item.isCheack());
    }
}
