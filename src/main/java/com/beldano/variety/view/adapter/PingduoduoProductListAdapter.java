/*
 * Binds NewListItemDto rows to a product-list layout. convert fills the after-coupon and cashback
 * price lines, a struck-through market price, the title, a price field and the cover image. It
 * also wires a push view so a tap forwards the bound item to an ItemClickListener set from
 * outside. The global BaseApplication.level decides which field feeds the after-coupon line.
 * gotoActivity and getSapce are standalone helpers that take their inputs as arguments.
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
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.TextUtil;

public class PingduoduoProductListAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {

    /**
     * Tap callback set through setListener; while it is null, taps on the push view do nothing.
     */
    public ItemClickListener mListener;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public PingduoduoProductListAdapter() {
        super(R.layout.item_ping_product_list_layout);

    }

    public interface ItemClickListener {
        void itemClik(NewListItemDto item);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewListItemDto item) {
        // A null item skips all binding for the row.
        if (item != null) {
            final TextView tvSj, tvSj2;
            tvSj = holder.getView(R.id.tv_sj);
            tvSj2 = holder.getView(R.id.tv_sj1);
            ImageView iv1 = holder.getView(R.id.iv_sj);
            TextView tvLabel = holder.getView(R.id.tv_labe);
            tvLabel.setVisibility(View.GONE);
            // A non-zero level shows real_price on the after-coupon line and zero shows
            // coupon_amount. Both branches hide the image view and show commission as cashback.
            if (BaseApplication.level != 0) {
                iv1.setVisibility(View.GONE);
                tvSj.setText("用券后  ¥" + item.real_price);
                tvSj2.setText("返现  ¥" + item.commission);
            } else {
                iv1.setVisibility(View.GONE);
                tvSj.setText("用券后  ¥" + item.coupon_amount);
                tvSj2.setText("返现  ¥" + item.commission);
                holder.getView(R.id.ll_sj);
            }
            TextView mPrice = holder.getView(R.id.market_price);
            // The market price view is hidden in every case; the branches below only set its text
            // and paint.
            mPrice.setVisibility(View.GONE);
            if (TextUtil.isNotEmpty(item.price)) {
                String price = "¥" + item.price;
                // setFlags replaces every paint flag with strike-through alone, which is why
                // anti-aliasing is switched back on afterwards.
                mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //抗锯齿
                mPrice.getPaint().setAntiAlias(true);
                mPrice.setText(price);
            } else {
                mPrice.setText("");
            }

            holder.setText(R.id.tv_title, item.title);
            holder.setText(R.id.tv_item_home_good_shop_price, item.price);
            GlideUtils.getInstances().loadNormalImg(mContext, ((ImageView) holder.getView(R.id.iv_item_consume_push_img)), item.cover);
            // mListener is read when the tap happens, so a listener set after binding still
            // receives taps for this row's item.
            holder.getView(R.id.iv_item_home_push).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClik(item);
                    }
                }
            });

        }
    }

    /**
     * Starts desActivity from the adapter's context and attaches the bundle's extras only when the
     * bundle is non-null.
     */
    public void gotoActivity(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(mContext, desActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * Returns five tabs plus num more, so num 3 gives eight tabs; zero or a negative num gives
     * exactly five.
     */
    public String getSapce(int num) {
        String space = "\t\t\t\t\t";
        for (int i = 0; i < num; i++) {
            space += "\t";
        }
        return space;
    }


}
