/*
 * Renders the shopping cart grouped by store. Each row shows the store's check state, name,
 * packaging and service fees, total and discount, plus a nested non-scrolling list of that store's
 * products. Taps on the title or settlement areas go through the child-click listener. Taps on a
 * product go to ProductClickListener with the store and product positions. isVisibilt hides the
 * store check image and is passed inverted to each nested product adapter.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.ShopsEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 购物车中商家列表的适配器
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopsEntity, BaseViewHolder> {
    private Context context;

    private boolean isVisibilt = false;
    private ProductClickListener productClickListener;

    public void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public ShopCarAdapter(Context context) {
        super(R.layout.shop_cars_item_layout);
        this.context = context;
    }

    public void setVisibilt(boolean visibilt) {
        isVisibilt = visibilt;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsEntity item) {

        if (item.isCheack()) {
            helper.setImageResource(R.id.cheackImage, R.mipmap.cheack_true);
        } else {
            helper.setImageResource(R.id.cheackImage, R.mipmap.cheack_false);
        }


        helper.setText(R.id.shopName, item.getShop_name()).setText(R.id.bzPrice, "¥" + item.getPackage_price()).setText(R.id.fwPrice, "¥" + item.getService_price());

        //商品内容的购物车的
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.countText, "¥" + item.getTotal());
        helper.setText(R.id.youhuiText, "¥" + item.getShop_discount_price());
        // Vertical scrolling is disabled so the nested product list never scrolls inside the outer
        // cart list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        ShopProductAdapter shopProductAdapter = new ShopProductAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shopProductAdapter);
        shopProductAdapter.setNewData(item.getProducts());
        //设置是否选择
        shopProductAdapter.setVisibilt(!isVisibilt);
        shopProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (productClickListener != null) {
                // helper.getPosition() is read at tap time and gives the store row, while position
                // is the product's index within that store. For example, the second product of the
                // first store reports (0, 1).
                productClickListener.onClick(helper.getPosition(), position);
            }
        });

        helper.setGone(R.id.cheackImage, isVisibilt);
        helper.addOnClickListener(R.id.titleLayout, R.id.settlement);
    }


    public interface ProductClickListener {
        void onClick(int position, int childPosition);
    }


}
