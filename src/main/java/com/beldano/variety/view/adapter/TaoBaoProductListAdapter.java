/*
 * Binds one product row, showing the after-coupon price, cash-back, a struck-through original
 * price, title, price and cover. A tap on the push icon sends only the item's app_url string to
 * the listener set through setListener. Unlike the list keyed by BaseApplication.level, the coupon
 * line here is never hidden.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.TextUtil;

public class TaoBaoProductListAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {

    public ItemClickListener mListener;

    public TaoBaoProductListAdapter() {
        super(R.layout.item_taobao_product_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewListItemDto dataBean) {
        if (dataBean != null) {
            final TextView tv_sj = (TextView) baseViewHolder.getView(R.id.tv_sj);
            // The cash-back text sits in the view with id tv_sjs.
            final TextView tv_sj1 = (TextView) baseViewHolder.getView(R.id.tv_sjs);
            final TextView tv_labe = baseViewHolder.getView(R.id.tv_labe);
            tv_labe.setVisibility(View.GONE);
            tv_sj.setText("用券后  ¥" + dataBean.real_price);
            tv_sj1.setText("返现  ¥" + dataBean.commission);
            final TextView market_price = (TextView) baseViewHolder.getView(R.id.market_price);
            // The original price view stays hidden, but its text is still written so that a reused
            // row never shows an old value.
            market_price.setVisibility(View.GONE);
            if (TextUtil.isNotEmpty(dataBean.price)) {
                String queryUnit = "¥" + dataBean.price;
                // setFlags replaces every paint flag, so anti-aliasing is turned back on right
                // after.
                market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                market_price.getPaint().setAntiAlias(true);//抗锯齿
                market_price.setText(queryUnit);
            } else {
                market_price.setText("");
            }
            baseViewHolder.setText(R.id.tv_title, dataBean.title);
            baseViewHolder.setText(R.id.tv_item_home_good_shop_price, dataBean.price);
            GlideUtils.getInstances()
                    .loadNormalImg(mContext, (ImageView) baseViewHolder.getView(R.id.iv_item_consume_push_img), dataBean.cover);
            // The listener is looked up at tap time, so one set after binding still receives taps.
            // With no listener, a tap is ignored.
            baseViewHolder.getView(R.id.iv_item_home_push).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClik(dataBean.app_url);
                    }
                }
            });
        }
    }
    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Opens clz from the adapter's context and adds the extras only when the bundle is non-null.
     */
    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public interface ItemClickListener {
        void itemClik(String s);
    }
    /**
     * Gives five tabs plus size more, so size 3 yields eight and a size of zero or less yields
     * five.
     */
    public String getSapce(int size) {
        String s = "\t\t\t\t\t";
        for (int i = 0; i < size; i++) {
            s += "\t";
        }
        return s;
    }
}
