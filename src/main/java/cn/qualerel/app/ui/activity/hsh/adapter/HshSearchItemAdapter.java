/*
 * Binds one product into hsh_search_item_info_layout. Its cover URL goes to GlideHelper together
 * with ic_load_image, and its title and price fill the name and price views.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import android.widget.ImageView;

import cn.qualerel.app.api.entity.ProductDetailEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

public class HshSearchItemAdapter extends BaseQuickAdapter<ProductDetailEntity, BaseViewHolder> {


    public HshSearchItemAdapter() {
        super(R.layout.hsh_search_item_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getCover(), R.drawable.ic_load_image);
        helper.setText(R.id.name, item.getTitle());
        // The price is joined as is, so whatever getPrice returns appears after the ¥ sign with no
        // formatting.
        helper.setText(R.id.price, "¥" + item.getPrice());
    }

}
