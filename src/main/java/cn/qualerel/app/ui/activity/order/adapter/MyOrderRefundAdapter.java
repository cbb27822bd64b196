/*
 * Binds refund records to rows of the shared order-item layout and also serves as the paged list's
 * data adapter. convert reads the shop, total and goods from the order nested in each record. It
 * then shows one of two refund-only views according to the status code and registers the clicks
 * that the owning screen handles. notifyDataChanged replaces or appends the pages a data source
 * delivers, and isEmpty reports on the adapter's own list.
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

public class MyOrderRefundAdapter extends BaseQuickAdapter<OrderRefundDataEntity, BaseViewHolder> implements IDataAdapter<List<OrderRefundDataEntity>> {


    public MyOrderRefundAdapter() {
        super(R.layout.all_order_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRefundDataEntity entity) {

        // The logo URL is built from the domain and the shop id rather than taken from the entity.
        GlideHelper.loadImages((ImageView) holder.getView(R.id.ivStoreImage), SealTalkUrl.DOMAIN +"/seller/" + entity.getShop_id()+"/logo", R.drawable.ic_load_image);
        holder.setText(R.id.name, entity.getOrder().getData().getShop().getShop_name());
        holder.setText(R.id.state, entity.getStatus_msg());
        holder.setText(R.id.price, "¥" + entity.getOrder().getData().getTotal());


        // When the item list is missing, the content view is not set and keeps whatever text the
        // recycled row last had.
        if (entity.getOrder().getData().getItems() != null && entity.getOrder().getData().getItems().getData() != null) {
            if (entity.getOrder().getData().getItems().getData().size() == 1) {
                holder.setText(R.id.content,((OrderItemGoodsInfo) entity.getOrder().getData().getItems().getData().get(0)).getTitle());
            } else {
                // Concatenates the titles of the first two items only, cuts the result to 10
                // characters and appends the suffix with its "2" replaced by the real count. For
                // example, items "AAAAAA", "BBBBBB" and "CC" give "AAAAAABBBB...等3件商品". An empty
                // list also reaches this branch and shows a count of 0.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < entity.getOrder().getData().getItems().getData().size(); i++) {
                    if (i <2){
                        sb.append(((OrderItemGoodsInfo) entity.getOrder().getData().getItems().getData().get(i)).getTitle());
                    }
                }
                holder.setText(R.id.content,sb.substring(0,Math.min(10, sb.length()))+"...等2件商品".replace("2",String.valueOf(entity.getOrder().getData().getItems().getData().size())));
            }
        }

        // Both views are hidden first so that a reused row never keeps a view from its previous
        // record. Code "0" then shows only the cancel-application button, and each listed code
        // shows the refund info text filled with the status message. Any other code, or an empty
        // one, leaves both hidden.
        String status = entity.getStatus();
        //退款状态判断
        holder.getView(R.id.refund_info_tv).setVisibility(View.GONE);
        holder.getView(R.id.quxiao_shenqing).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    holder.getView(R.id.quxiao_shenqing).setVisibility(View.VISIBLE);
                    break;
                case "-1":
                case "-2":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    holder.getView(R.id.refund_info_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.refund_info_tv, entity.getStatus_msg());
                    break;
            }
        }

        // Clicks on these ids go to the child-click listener the screen sets on the adapter, and
        // they are registered again on every bind.
        holder.addOnClickListener(R.id.tiokuanDetail, R.id.buyMore, R.id.quxiao_shenqing);
    }

    @Override
    public void notifyDataChanged(List<OrderRefundDataEntity> data, boolean isRefresh) {
        // A refresh drops the current rows and shows the delivered page; a load-more appends the
        // page below the existing rows.
        if (isRefresh) {
            getData().clear();
            setNewData(data);
        } else {
            addData(data);
        }
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged from the rows the adapter holds, not from the last page received.
        return getData().isEmpty();
    }
}
