/*
 * Binds order search results to the same row layout as the refund list, reading the shop, total
 * and items directly from each order. The goods summary is built from a single title, or from the
 * first two titles cut to 10 characters plus a count suffix. Action buttons are shown or hidden by
 * the status message, and six button ids are registered for child clicks handled by the owning
 * screen.
 */
package cn.qualerel.app.ui.activity.order.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.AllOrderEntity;
import cn.qualerel.app.net.SealTalkUrl;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

public class SearchOrderAdapter extends BaseQuickAdapter<AllOrderEntity, BaseViewHolder> {


    public SearchOrderAdapter() {
        super(R.layout.all_order_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderEntity entity) {
        // The shop logo is fetched by a URL built from the shop id, with a placeholder drawable
        // shown while it loads.
        GlideHelper.loadImages((ImageView) holder.getView(R.id.ivStoreImage), SealTalkUrl.DOMAIN +"/seller/" + entity.getShop_id()+"/logo", R.drawable.ic_load_image);
        holder.setText(R.id.name,entity.getShop().getShop_name());
        holder.setText(R.id.state, entity.getStatus_msg());
        holder.setText(R.id.price, "¥" + entity.getTotal());


        // Without an item list, the content view keeps the previous text of the reused row.
        if (entity.getItems() != null && entity.getItems().getData() != null) {
            if (entity.getItems().getData().size() == 1) {
                holder.setText(R.id.content,((AllOrderEntity.ItemsBean.DataBean) entity.getItems().getData().get(0)).getTitle());
            } else {
                // For example, two items "Apple juice" and "Tea" join to "Apple juiceTea", which
                // is cut to "Apple juic" and followed by "...等2件商品". Titles after the second are
                // never read, though their number still feeds the count.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < entity.getItems().getData().size(); i++) {
                    if (i <2){
                        sb.append(((AllOrderEntity.ItemsBean.DataBean) entity.getItems().getData().get(i)).getTitle());
                    }
                }
                holder.setText(R.id.content,sb.substring(0,Math.min(10, sb.length()))+"...等2件商品".replace("2",String.valueOf(entity.getItems().getData().size())));
            }
        }

        // Matches the displayed status text, not a code. "待付款" hides five actions and shows the
        // pay button; any other text puts a reused row back as the layout starts it (refund
        // detail and buy again shown, pay hidden).
        String status = entity.getStatus_msg();
        switch (status) {
            case "待付款":
                holder.getView(R.id.lianxiOnline).setVisibility(View.GONE);
                holder.getView(R.id.sureGet).setVisibility(View.GONE);
                holder.getView(R.id.buyMore).setVisibility(View.GONE);
                holder.getView(R.id.pingjia).setVisibility(View.GONE);
                holder.getView(R.id.tiokuanDetail).setVisibility(View.GONE);
                holder.getView(R.id.needPay).setVisibility(View.VISIBLE);
                break;
            default:
                holder.getView(R.id.buyMore).setVisibility(View.VISIBLE);
                holder.getView(R.id.tiokuanDetail).setVisibility(View.VISIBLE);
                holder.getView(R.id.needPay).setVisibility(View.GONE);
                break;
        }

        // Listeners are registered for all six ids on every bind, including views the status
        // branch just hid; a hidden view takes no taps.
        holder.addOnClickListener(R.id.needPay);
        holder.addOnClickListener(R.id.tiokuanDetail);
        holder.addOnClickListener(R.id.pingjia);
        holder.addOnClickListener(R.id.buyMore);
        holder.addOnClickListener(R.id.sureGet);
        holder.addOnClickListener(R.id.lianxiOnline);
    }
}
