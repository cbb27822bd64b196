/*
 * Shows merchant album images from a list of image URL strings, one image per row.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.widget.ImageView;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 * 描述：商家相册adapter
 */

public class BusinessPhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BusinessPhotoAlbumAdapter() {
        super(R.layout.business_photo_album_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Loads through GlideHelper, showing ic_load_image as the placeholder.
        GlideHelper.loadImages((ImageView) holder.getView(R.id.ivStoreImage),
                s,
                R.drawable.ic_load_image);
    }
}
