/*
 * Shows refund records in rows of all_order_item_layout. Shop name, total and goods come from the
 * order nested in each record, while the status text and shop id come from the record itself.
 * Every row shows the buy-again and refund-detail buttons and passes their taps to the owner's
 * item-child listener. notifyDataChanged clears and replaces the rows on refresh and appends them
 * otherwise.
 */
package cn.qualerel.app.ui.activity.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.OrderItemGoodsInfo;
import cn.qualerel.app.api.entity.OrderRefundDataEntity;
import cn.qualerel.app.net.SealTalkUrl;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderRefundDataEntity, BaseViewHolder> implements IDataAdapter<List<OrderRefundDataEntity>> {

    public MyOrderAdapter() {
        super(R.layout.all_order_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundDataEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), SealTalkUrl.DOMAIN+"/seller/"+item.getShop_id()+"/logo", R.drawable.ic_load_image);
        // getOrder().getData() is used here without a null check, so every record must carry its
        // nested order.
        helper.setText(R.id.name, item.getOrder().getData().getShop().getShop_name());
        helper.setText(R.id.state, item.getStatus_msg());
        helper.setText(R.id.price, "¥" + item.getOrder().getData().getTotal());
        if (item.getOrder().getData().getItems() != null && item.getOrder().getData().getItems().getData() != null) {
            if (item.getOrder().getData().getItems().getData().size() == 1) {
                helper.setText(R.id.content, ((OrderItemGoodsInfo) item.getOrder().getData().getItems().getData().get(0)).getTitle());
            } else {
                // The first two titles are joined, cut to ten characters, and the real count
                // replaces the 2. For example, titles "Dumplings" and "Cola" from 2 items give
                // "DumplingsC...等2件商品".
                StringBuffer str = new StringBuffer();
                for (int i = 0; i < item.getOrder().getData().getItems().getData().size(); i++) {
                    if (i < 2) {
                        str.append(((OrderItemGoodsInfo) item.getOrder().getData().getItems().getData().get(i)).getTitle());
                    }
                }
                helper.setText(R.id.content, str.substring(0, Math.min(10, str.length())) + "...等2件商品".replace("2", String.valueOf(item.getOrder().getData().getItems().getData().size())));
            }
        }
        // Both buttons are set VISIBLE on every bind, so a recycled row always shows them.
        helper.getView(R.id.buyMore).setVisibility(View.VISIBLE);
        helper.getView(R.id.tiokuanDetail).setVisibility(View.VISIBLE);
        String status = item.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "-1":
                case "-2":
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":

                    break;
            }
        }
        // One call registers both ids for child-click delivery.
        helper.addOnClickListener(R.id.buyMore, R.id.tiokuanDetail);
    }

    @Override
    public void notifyDataChanged(List<OrderRefundDataEntity> data, boolean isRefresh) {
        if (isRefresh) {
            // The current list is emptied before setNewData puts in the new data.
            this.getData().clear();
            this.setNewData(data);
        } else {
            this.addData(data);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
