/*
 * Shows product rows with a title, a score, the owner's name and avatar, and a cover image, and
 * opens BabyDetailActivity for the product when a row is tapped. BaseQuickAdapter calls convert
 * once for each visible row with the item at that position. convert adds a click listener that
 * holds on to that item and passes control to gotoActivity, which starts the screen from the
 * Context given to the constructor.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.mainfragment.consume.BabyDetailActivity;

import java.util.List;

public class FamilyLikeAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {
    private Context mContext;

    /**
     * mContext must be able to start activities, because gotoActivity calls startActivity on it
     * directly.
     */
    public FamilyLikeAdapter(List<NewListItemDto> list, Context mContext) {
        super(R.layout.item_family_like, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NewListItemDto item) {
        if (item != null) {
            baseViewHolder.setText(R.id.tv_family_brand,item.getTitle());
            baseViewHolder.setText(R.id.tv_item_family_integral,item.getScore());

            // Only item itself is null-checked above, so item.getUser() and its getData() must be
            // non-null or this bind throws.
            baseViewHolder.setText(R.id.tv_item_family_name,item.getUser().getData().getName());
            // Avatar and cover arrive as relative paths and are joined to a fixed upload base URL
            // before loading; the avatar is drawn rounded, the cover is not.
            GlideUtils.getInstances().loadRoundImg(mContext, baseViewHolder.getView(R.id.iv_item_family_head), "https://shop.example/uploads/" + item.getUser().getData().getAvatar());
            GlideUtils.getInstances().loadNormalImg(mContext, baseViewHolder.getView(R.id.iv_family_brand), "https://shop.example/uploads/" + item.getCover());
            baseViewHolder.getView(R.id.layout_item_family_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", item.getId());
                    // Every row in this list passes the same fixed mall_type of "ax"; only
                    // product_id varies per item.
                    bundle.putString("mall_type", "ax");
                    gotoActivity(BabyDetailActivity.class, bundle);

                }
            });
        }

    }
    /**
     * Puts the bundle into the Intent as extras when it is non-null, then starts clz from
     * mContext.
     */
    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
