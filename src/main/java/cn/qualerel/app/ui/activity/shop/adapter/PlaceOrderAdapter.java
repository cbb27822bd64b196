/*
 * Binds products being ordered to rows with the cover, name, quantity, price, a struck-through
 * market price, and a check image that reflects each product's selection flag. Taps on the check
 * image go to the adapter's child-click listener; this class never changes the flag itself.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualerel.app.api.entity.ProductEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 * 下单商品适配器
 */
public class PlaceOrderAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    private boolean isVisibilt = false;

    public PlaceOrderAdapter() {
        super(R.layout.place_product_item_adapter);
    }

    public void setVisibilt(boolean visibilt) {
        isVisibilt = visibilt;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {

        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                , item.getCover(), R.drawable.ic_load_image);
        helper.setText(R.id.productName, item.getName());
        helper.setText(R.id.count, "x" + item.getQty());
        helper.setText(R.id.price, "¥" + item.getPrice());

        helper.setText(R.id.makePrice, "¥" + item.getExt().getMarket_price());
        TextView visor = helper.getView(R.id.makePrice);
        // setFlags replaces all paint flags with the strike-through flag, which also drops
        // anti-aliasing. That is why anti-aliasing is turned back on right after.
        visor.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        visor.getPaint().setAntiAlias(true);//抗锯齿

        if (item.isCheack()) {
            helper.setImageResource(R.id.cheackImage, R.mipmap.cheack_true);
        } else {
            helper.setImageResource(R.id.cheackImage, R.mipmap.cheack_false);
        }

        helper.addOnClickListener(R.id.cheackImage);

    }

}
