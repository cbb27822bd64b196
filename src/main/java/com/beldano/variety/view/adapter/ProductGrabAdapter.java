/*
 * Binds NewListItemDto group-buy items to a card. The card shows the struck-through original price
 * from origin_info, the product name, the current price, a count of buyers with 人已参团, and the
 * cover image. Tapping the card opens GrabProductDetailActivity with the product id and the
 * adapter's type. type comes from setType and is read only when a card is tapped. The
 * constructor's context is kept in this class's own mContext and used for both image loading and
 * navigation.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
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
import com.beldano.variety.view.activity.grab.GrabProductDetailActivity;

import java.util.List;

public class ProductGrabAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {
    /**
     * This field hides the base adapter's mContext, so code in this class uses the context passed
     * to the constructor.
     */
    private Context mContext;
    private int type;

    public ProductGrabAdapter(List<NewListItemDto> list, Context mContext) {
        super(R.layout.item_grab_layout, list);
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewListItemDto item) {
        if (item != null) {

            TextView textPriceOld = (TextView) holder.getView(R.id.tv_price_first);
            // origin_info must be non-null for every bound item, since it supplies both the
            // original price and the cover.
            textPriceOld.setText("¥" + item.origin_info.getPrice());
            //抗锯齿
            textPriceOld.getPaint().setAntiAlias(true);

            //中划线
            textPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            // The chained setters fill name, price with a ¥ prefix, and the buyer count; e.g.
            // buy_num 12 shows "12人已参团".
            holder.setText(R.id.tv_name, item.product_name)
                    .setText(R.id.tv_price, "¥"+item.getPrice())
                    .setText(R.id.tv_cout, item.buy_num + "人已参团");
            // A cover that does not start with "http", which also covers https, is treated as a
            // relative path and prefixed with the shop's upload base address before loading.
            if (item.origin_info.getCover().startsWith("http")) {
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) holder.getView(R.id.iv_img), item.origin_info.getCover());
            }else {
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) holder.getView(R.id.iv_img), "https://shop.example/uploads/"+item.origin_info.getCover());
            }

            // type is read when the card is tapped, so a setType call made after binding still
            // applies to later taps.
            holder.getView(R.id.card_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", item.product_id);
                    bundle.putInt("type", type);
                    gotoActivity(GrabProductDetailActivity.class, bundle);
                }
            });
        }
    }


    /**
     * Starts desActivity from the constructor-supplied context and attaches extras only when the
     * bundle is non-null.
     */
    public void gotoActivity(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(mContext, desActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
