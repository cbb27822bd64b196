/*
 * Binds each store product row: the title, a brief built from the parameter map, two label texts,
 * a yuan-prefixed price and a cover image loaded through GlideUtils. Empty values clear their
 * views so that a reused row keeps no stale text.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.Map;

public class ShopProductsAapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {

    public ShopProductsAapter() {
        super(R.layout.item_st_product_list, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewListItemDto dataBean) {
        baseViewHolder.setText(R.id.tv_st_product_name, dataBean.getTitle());
        // Each map entry becomes "key:value" followed by CRLF, so {"颜色":"红"} gives "颜色:红\r\n". A
        // null map clears the brief.
        if (dataBean.getParameter() != null) {
            StringBuilder strBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : dataBean.getParameter().entrySet()) {
                strBuilder.append(entry.getKey() + ":" + entry.getValue());
                strBuilder.append("\r\n");
            }
            baseViewHolder.setText(R.id.tv_st_brief, strBuilder.toString());
        } else {
            baseViewHolder.setText(R.id.tv_st_brief, "");
        }
        // A non-null labels list must hold at least two entries, since indexes 0 and 1 are read
        // without checking the size.
        if (dataBean.getLabels() != null) {
            baseViewHolder.setText(R.id.tv_st_label_one, dataBean.getLabels().get(0));
            baseViewHolder.setText(R.id.tv_st_label_two, dataBean.getLabels().get(1));
        } else {
            baseViewHolder.setText(R.id.tv_st_label_one, "");
            baseViewHolder.setText(R.id.tv_st_label_two, "");
        }
        baseViewHolder.setText(R.id.tv_st_price, "¥" + dataBean.getPrice());
        GlideUtils.getInstances()
                .loadNormalImg(mContext, (ImageView) baseViewHolder.getView(R.id.iv_st_logo), dataBean.getCover());
    }
}
