/*
 * Shows image URL strings, given at construction, in their own image views. Tapping any image
 * opens a full-screen photo pager over the whole list.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.PhotoPagerActivity;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.List;

public class ImageViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageViewAdapter(List<String> data) {
        super(R.layout.image_view_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        if (getData().size() >= 3) {
            imageView.setLayoutParams(imageView.getLayoutParams());
        } else {
            imageView.setLayoutParams(imageView.getLayoutParams());
        }
        GlideHelper.loadImages(imageView
                , item, R.drawable.ic_load_image);
        // The listener passes getData(), the whole list, rather than the tapped item, so the pager
        // receives every image. The list is read when the tap happens, so later changes to the
        // data are included.
        imageView.setOnClickListener(view -> {
            Log.e("TAG", "============image.setOnClickListener=================" + getData());
            PhotoPagerActivity.launchs(mContext, getData());
        });
    }

}
