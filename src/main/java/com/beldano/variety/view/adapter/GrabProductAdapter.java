/*
 * Binds the user's group-buy orders and shows only the first item of each order. Taps are not
 * handled here but reported as child clicks on the row view, so the screen's item-child listener
 * decides what opens.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.common.utils.GlideUtils;

/**
 * The user's group-buy orders: each row shows the order's first item (cover, title, price and
 * quantity); tapping the row is an item-child click on R.id.ll_item.
 */
public class GrabProductAdapter extends BaseQuickAdapter<MyOrderDto, BaseViewHolder> {
    private ChooseListener chooseListener;

    public GrabProductAdapter() {
        super(R.layout.item_grab_order_layout);
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDto item) {
        // An order with no items leaves the title, price and cover unbound; the cover also needs
        // the first item's product data.
        if (item.getItems() != null && item.getItems().getData() != null && !item.getItems().getData().isEmpty()) {
            MyOrderItemDto first = item.getItems().getData().get(0);
            helper.setText(R.id.tv_title, first.getTitle())
                    .setText(R.id.tv_price, "¥" + first.getPrice() + "  x" + first.getQty());
            if (first.getProduct() != null && first.getProduct().getData() != null) {
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_cover), first.getProduct().getData().getCover());
            }
        }
        helper.addOnClickListener(R.id.ll_item);
    }

    public interface ChooseListener {
        void choose();
    }
}
