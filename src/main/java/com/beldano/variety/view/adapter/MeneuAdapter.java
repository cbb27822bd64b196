/*
 * Shows BannerDto menu entries in menu_item_layout. Each entry's img is loaded into the icon, with
 * moren_sf as the fallback drawable, and its title is set when one is present.
 */
package com.beldano.variety.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.common.utils.GlideUtils;

public class MeneuAdapter extends BaseQuickAdapter<BannerDto, BaseViewHolder> {

    public MeneuAdapter() {
        super(R.layout.menu_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerDto item) {
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.img_icon), item.img, R.drawable.moren_sf);
        // A null or empty title skips setText, so the name view keeps the text it was last given.
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.txt_name, item.title);
        }

    }
}
