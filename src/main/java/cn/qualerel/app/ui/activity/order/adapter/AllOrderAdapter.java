/*
 * Binds each of the user's purchased orders to one row of all_order_item_layout and lets an MVC
 * list helper feed it data. convert fills in the logo, shop name, status text, total and a short
 * goods summary. It then hides every action button and shows again only the ones that the order's
 * status and refund state allow. notifyDataChanged replaces the rows on refresh and appends them
 * otherwise, and isEmpty reports whether any row is held.
 */
package cn.qualerel.app.ui.activity.order.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.OrderAllDataEntity;
import cn.qualerel.app.api.entity.OrderItemGoodsInfo;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.utils.OrderUtils;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 全部订单
 * 我买到的
 */
public class AllOrderAdapter extends BaseQuickAdapter<OrderAllDataEntity, BaseViewHolder> implements IDataAdapter<List<OrderAllDataEntity>> {
    public AllOrderAdapter() {
        super(R.layout.all_order_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderAllDataEntity item) {
        // The logo address is the shop id under the /seller/ path of SealTalkUrl.DOMAIN, with
        // ic_load_image as the placeholder.
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), SealTalkUrl.DOMAIN+"/seller/"+item.getShop_id()+"/logo", R.drawable.ic_load_image);
        helper.setText(R.id.name, item.getShop().getShop_name());
        helper.setText(R.id.state, item.getStatus_msg());
        helper.setText(R.id.price, "¥" + item.getTotal());
        if (item.getItems() != null && item.getItems().getData() != null) {
            // A single item shows its full title; any other count, including zero, goes to the
            // summary branch.
            if (item.getItems().getData().size() == 1) {
                helper.setText(R.id.content, ((OrderItemGoodsInfo) item.getItems().getData().get(0)).getTitle());
            } else {
                // Only the first two titles are joined, then cut to ten characters, and the 2 in
                // the suffix is replaced by the real count. Example: three items titled "Beef
                // noodles" and "Tea" give "Beef noodlesTea" (15 characters), shown as "Beef
                // noodl...等3件商品". An empty list gives "...等0件商品".
                StringBuffer str = new StringBuffer();
                for (int i = 0; i < item.getItems().getData().size(); i++) {
                    if (i < 2) {
                        str.append(((OrderItemGoodsInfo) item.getItems().getData().get(i)).getTitle());
                    }
                }
                if (str.length() <= 10) {
                    helper.setText(R.id.content, str.substring(0, str.length()) + "...等2件商品".replace("2", String.valueOf(item.getItems().getData().size())));
                } else {
                    helper.setText(R.id.content, str.substring(0, 10) + "...等2件商品".replace("2", String.valueOf(item.getItems().getData().size())));
                }

            }
        }
        String status=item.getStatus();
        // Rows are recycled, so every button is reset to GONE before the status checks decide what
        // shows again; lianxiOnline and sureGet stay hidden in this adapter.
        helper.getView(R.id.lianxiOnline).setVisibility(View.GONE);
        helper.getView(R.id.sureGet).setVisibility(View.GONE);
        helper.getView(R.id.pingjia).setVisibility(View.GONE);
        helper.getView(R.id.tiokuanDetail).setVisibility(View.GONE);
        helper.getView(R.id.buyMore).setVisibility(View.GONE);
        helper.getView(R.id.needPay).setVisibility(View.GONE);
        helper.getView(R.id.refundApply).setVisibility(View.GONE);
        // A refund can be requested only when the status allows it and no refund record exists
        // yet; once a record exists, the refund detail button shows instead.
        helper.getView(R.id.refundApply).setVisibility(OrderUtils.showBtn_RefundApply(status) && item.getRefundInfo() == null ? View.VISIBLE:View.GONE);
        helper.getView(R.id.buyMore).setVisibility(OrderUtils.showBtn_BuyMore(status) ? View.VISIBLE:View.GONE);
        helper.getView(R.id.needPay).setVisibility(OrderUtils.showBtn_NeedPay(status) ? View.VISIBLE:View.GONE);
        // The review button needs both a completed order and a comment flag that OrderUtils
        // accepts.
        helper.getView(R.id.pingjia).setVisibility(OrderUtils.orderCompleted(status) && OrderUtils.showBtn_Comment(item.getIs_comment_order()) ? View.VISIBLE:View.GONE);
        helper.getView(R.id.tiokuanDetail).setVisibility(item.getRefundInfo() != null ? View.VISIBLE:View.GONE);
        // Registering these ids lets the owner's item-child listener receive taps on them; hidden
        // buttons are registered as well.
        helper.addOnClickListener(R.id.needPay);
        helper.addOnClickListener(R.id.tiokuanDetail);
        helper.addOnClickListener(R.id.pingjia);
        helper.addOnClickListener(R.id.buyMore);
        helper.addOnClickListener(R.id.sureGet);
        helper.addOnClickListener(R.id.lianxiOnline);
        helper.addOnClickListener(R.id.refundApply);
    }
    @Override
    public void notifyDataChanged(List<OrderAllDataEntity> data, boolean isRefresh) {
        if (isRefresh) {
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
