/*
 * Binds order line items to a horizontal strip of product cover images. Each row shows only the
 * cover of the item's product, with a placeholder drawable. PinDanAdapter creates one of these for
 * each group-order row.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.widget.ImageView;

import cn.qualerel.app.api.entity.ProductItemDataEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 * 拼单商品图片
 */
public class ImageAdapter extends BaseQuickAdapter<ProductItemDataEntity, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.hsh_search_item_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemDataEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                , item.getProduct().getData().getCover(), R.drawable.ic_load_image);

    }

}
