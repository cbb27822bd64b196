/*
 * Shows brand cards with the slogan as the title, a category icon, the brand name and the logo,
 * and opens BrandShopDetailActivity with the brand id when the logo is tapped. BaseQuickAdapter
 * calls convert for each row, and the click listener holds on to that row's item. gotoActivity has
 * the same shape as in the other adapters, but convert does not call it.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;

import java.util.List;

public class GlobeAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {
    private Context mContext;

    public GlobeAdapter(List<NewListItemDto> list, Context mContext) {
        super(R.layout.item_globle_view, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NewListItemDto item) {

        if (item != null) {
            // Each text is set only when present; a missing value leaves the recycled row's text in
            // place. A missing category clears the icon.
            if (item.ext != null && null != item.ext.slogan) {
                baseViewHolder.setText(R.id.tv_title, item.ext.slogan);
            }
            if (item.category != null && item.category.data != null && !TextUtils.isEmpty(item.category.data.title)) {
                // The icon loads only when the category has a non-empty title, and its path gets
                // the upload base URL in front.
                GlideUtils.getInstances().loadRoundImg(mContext, baseViewHolder.getView(R.id.iv_contury), "https://shop.example/uploads/" + item.category.data.icon);
            } else {
                ((ImageView) baseViewHolder.getView(R.id.iv_contury)).setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.name)) {
                baseViewHolder.setText(R.id.tv_contury, item.name);
            }

            // logo is loaded as it is, with no base URL in front.
            GlideUtils.getInstances().loadProcuctNormalImg(mContext, baseViewHolder.getView(R.id.iv_item_consume_push_img), item.logo);
            // Only the logo image reacts to taps, not the whole card.
            baseViewHolder.getView(R.id.iv_item_consume_push_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BrandShopDetailActivity.class);
                    // The brand id goes straight into the Intent as the "id" extra instead of
                    // inside a Bundle.
                    intent.putExtra("id", item.id);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
