/*
 * Binds the goods in a refund request to rows showing the title, price and quantity. When product
 * details are present, it also shows the cover image and market price. It is also the paging data
 * adapter: a refresh clears and replaces the list, other calls append, and isEmpty reports whether
 * any goods are loaded.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.GoodsInfo;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 申请退款的商品List
 */
public class RefundApplyGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> implements IDataAdapter<List<GoodsInfo>> {

    private Context context;

    public RefundApplyGoodsAdapter(Context context) {
        super(R.layout.place_order_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {


        // Both the product wrapper and its data are checked. A goods entry without product details
        // still shows its title, price and quantity, loads no cover, and shows an empty market
        // price.
        boolean hasProduct = item.getProduct() != null && item.getProduct().getData() != null;
        if (hasProduct) {
            GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                    , item.getProduct().getData().getCover(), R.drawable.ic_load_image);
        }
        helper.setText(R.id.storeName, item.getTitle());
        helper.setText(R.id.oldPrice, hasProduct ? "¥" + item.getProduct().getData().getMarket_price() : "");
        helper.setText(R.id.price, "¥" + item.getPrice());
        // A quantity of 2 is shown as "x2".
        helper.setText(R.id.count, "x" + item.getQty());


    }

    @Override
    public void notifyDataChanged(List<GoodsInfo> data, boolean isRefresh) {
        if (isRefresh) {
            getData().clear();
            setNewData(data);
        } else {
            addData(data);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
