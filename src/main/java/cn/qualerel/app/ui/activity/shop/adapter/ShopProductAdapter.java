/*
 * Binds each ProductEntity to a row of shop_product_item_adapter: the cover image through
 * GlideHelper with a placeholder, the name, the quantity after an "x", the price, and the market
 * price struck through, both after "¥". The flag set through setVisibilt shows or hides the check
 * image. Each item's isCheack picks the checked or unchecked icon. setVisibilt only stores the
 * flag, so rows already bound keep their old state until the adapter binds them again.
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

public class ShopProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public ShopProductAdapter() {
        super(R.layout.shop_product_item_adapter);
    }

    /**
     * Starts false, so the check image stays hidden until setVisibilt(true) is called and the rows
     * are bound again.
     */
    private boolean isVisibilt = false;

    public void setVisibilt(boolean isVisibilt) {
        this.isVisibilt = isVisibilt;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getCover(), R.drawable.ic_load_image);
        helper.setText(R.id.productName, item.getName());
        helper.setText(R.id.count, "x" + "" + item.getQty());
        helper.setText(R.id.price, "¥" + item.getPrice());
        helper.setText(R.id.makePrice, "¥" + item.getExt().getMarket_price());
        TextView textView = helper.getView(R.id.makePrice);
        // setFlags replaces every paint flag with strike-through alone, which also drops
        // anti-aliasing; that is why the next line turns it back on.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // setGone hides the view when its argument is true, so the check image shows only while
        // isVisibilt is true.
        helper.setGone(R.id.cheackImage,!isVisibilt);
        // Both branches set an icon because rows are recycled; without the else a reused row would
        // keep the previous item's checked icon.
        if (item.isCheack()) {
            helper.setImageResource(R.id.cheackImage,R.mipmap.cheack_true);
        }else {
            helper.setImageResource(R.id.cheackImage,R.mipmap.cheack_false);
        }



    }
}
