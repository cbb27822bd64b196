/*
 * Binds product reviews. Each row shows a star rating from the score, the reviewer's avatar and
 * name, the comment text, and, when images exist, a nested six-column grid of the images.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.CommentDto;
import cn.qualerel.app.ui.widget.ratingbar.BaseRatingBar;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 * 描述：商品评价适配器
 */

public class CommodityCommentAdapter extends BaseQuickAdapter<CommentDto, BaseViewHolder> {

    public CommodityCommentAdapter() {
        super(R.layout.tc_adapter_evaluate_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDto item) {
        BaseRatingBar mRb_evaluate = helper.getView(R.id.rb_evaluate);
        mRb_evaluate.setClickable(false);
        // Integer.valueOf converts the score, so the bar is set to a whole-number rating.
        mRb_evaluate.setRating(Integer.valueOf(item.getScore()).intValue());
        // Without user data, the avatar falls back to the default image and the name is cleared.
        if (item.getUser() != null && item.getUser().getData() != null) {
            GlideHelper.loadImages((ImageView) helper.getView(R.id.iv_item_good_comment_user_avatar), item.getUser().getData().getAvatar(), R.mipmap.icon_ivavatar);
            // An empty display name falls back to the reviewer's phone number.
            if (TextUtils.isEmpty(item.getUser().getData().getName())) {
                helper.setText(R.id.tv_commodity_comments_name, item.getUser().getData().getPhone());
            } else {
                helper.setText(R.id.tv_commodity_comments_name, item.getUser().getData().getName());
            }
        } else {
            GlideHelper.loadImages((ImageView) helper.getView(R.id.iv_item_good_comment_user_avatar), null, R.mipmap.icon_ivavatar);
            helper.setText(R.id.tv_commodity_comments_name, "");
        }
        helper.setText(R.id.tv_commodity_comments_msg, item.getComment());
        RecyclerView mRecyclerView_images = helper.getView(R.id.recyclerView_images);
        if (item.getImages() != null && item.getImages().size() > 0) {
            mRecyclerView_images.setVisibility(View.VISIBLE);
            // Each bind creates a fresh layout manager and image adapter, so a recycled row never
            // shows the images of another review.
            mRecyclerView_images.setLayoutManager(new GridLayoutManager(mContext, 6));
            mRecyclerView_images.setAdapter(new CommodityCommentImageAdapters(item.getImages()));
        } else {
            // Hidden when the image list is null or empty, so a recycled row drops the grid of an
            // earlier review.
            mRecyclerView_images.setVisibility(View.GONE);
        }
    }
}
