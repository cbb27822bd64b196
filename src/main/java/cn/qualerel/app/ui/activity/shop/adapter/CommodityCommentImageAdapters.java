/*
 * Shows a review's images as thumbnails. Tapping any thumbnail opens PhotoPagerActivity with every
 * image in this adapter.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.PhotoPagerActivity;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品评价图片适配
 */

public class CommodityCommentImageAdapters extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommodityCommentImageAdapters(List<String> data) {
        super(R.layout.tc_adapter_comment_imagess, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.iv_commodity_comments_img), item, R.mipmap.icon_ivavatar);
        helper.getView(R.id.iv_commodity_comments_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `datas` is reused, so it is cleared first to keep an earlier click's list from
                // being added twice.
                datas.clear();
                for (String string : getData()) {
                    string.equals(item);
                    datas.add(string);
                }
                // The cast holds because `datas` is created as an ArrayList. Only the list is
                // passed, not the tapped image's index.
                PhotoPagerActivity.launch(mContext, (ArrayList<String>) datas);
            }
        });
    }

    private List<String> datas = new ArrayList<>();
}
