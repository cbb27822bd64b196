/*
 * Binds a product's cover image, title and ¥-prefixed price into each row of
 * hsh_child_item_layout. It also takes paged lists through IDataAdapter: a refresh empties the
 * current rows before the new list is installed, while any other call appends the page after the
 * rows already shown.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import android.widget.ImageView;

import cn.qualerel.app.api.entity.ProductDetailEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class HshChildAdapter extends BaseQuickAdapter<ProductDetailEntity, BaseViewHolder> implements IDataAdapter<List<ProductDetailEntity>> {


    public HshChildAdapter() {
        super(R.layout.hsh_child_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getCover(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getTitle())
                .setText(R.id.scoreText, "¥" + item.getPrice());
    }
    @Override
    public void notifyDataChanged(List<ProductDetailEntity> datas, boolean isRefresh) {
        if (isRefresh) {
            getData().clear();
            setNewData(datas);
        } else {
            addData(datas);
        }
    }
    @Override
    public boolean isEmpty() {
        // Emptiness is read from the adapter's own list, so it covers every page appended so far.
        return this.getData().isEmpty();
    }
}
