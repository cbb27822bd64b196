/*
 * Binds each goods entry into hsh_goods_title_layout, loading its image into ivStoreImage and
 * writing its title into titleName.
 */
package cn.qualerel.app.ui.activity.hsh.adapter;

import android.widget.ImageView;

import cn.qualerel.app.api.entity.HshGoodsEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

public class HshTitleAdapter extends BaseQuickAdapter<HshGoodsEntity, BaseViewHolder> {

    public HshTitleAdapter() {
        super(R.layout.hsh_goods_title_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HshGoodsEntity item) {
        // The image URL is passed together with ic_load_image as the drawable to use while
        // loading.
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getImg(), R.drawable.ic_load_image);
        helper.setText(R.id.titleName, item.getTitle());
    }

}
