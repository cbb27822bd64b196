/*
 * Binds ProductEntity rows for a shopping list. Each row loads the cover image, shows the name and
 * price, strikes through the old-price view and sets up a ShopCarAddWidget. Add and subtract taps
 * on the widget both go to one OnPositionSelectListener with position 0 and the row's product, so
 * the call itself does not say which button was pressed.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualerel.app.api.entity.ProductEntity;
import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.widget.ShopCarAddWidget;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

/**
 *   购物
 */
public class ServiceCarAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {


    /**
     * When null, add and subtract taps are not reported to anyone.
     */
    private OnPositionSelectListener onSelectListener;

    public void setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public ServiceCarAdapter() {
        super(R.layout.shop_car_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage),item.getCover(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getName());
        // The price gets the yuan sign by string concatenation, so it appears exactly as
        // getPrice's value converts to text.
        helper.setText(R.id.scoreText, "¥"+item.getPrice());
        TextView oldPrice = helper.getView(R.id.oldPrice);
        // setFlags replaces all paint flags with the strike-through flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.getPaint().setAntiAlias(true);

        ShopCarAddWidget addwidget= helper.getView(R.id.addwidget);
        // A new callback is set on every bind, so a recycled widget reports the product of the row
        // it now shows rather than an earlier one.
        addwidget.setData(new ShopCarAddWidget.OnAddClick() {
            @Override
            public void onAddClick(View view, ProductEntity productListBeans) {
                if (onSelectListener != null){
                    onSelectListener.onSelect(0,productListBeans);
                }
            }
            @Override
            public void onSubClick(ProductEntity productListBeans) {
                if (onSelectListener != null){
                    onSelectListener.onSelect(0,productListBeans);
                }
            }
        }, item);

    }
}
