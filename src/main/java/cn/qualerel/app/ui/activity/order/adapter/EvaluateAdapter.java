/*
 * Binds reviewed or reviewable orders to rows of evaluated_order_item_layout and acts as the data
 * target of an MVC list helper. convert fills in the shop logo, name, status text, total and a
 * goods summary, then hides every action button. After that it shows the review button only for
 * orders whose comment flag is "0". notifyDataChanged replaces the rows on refresh and appends
 * them otherwise.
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
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 已评论 适配器
 * 0 未评  1已评
 */
public class EvaluateAdapter extends BaseQuickAdapter<AllOrderEntity, BaseViewHolder> implements IDataAdapter<List<AllOrderEntity>> {

    public EvaluateAdapter() {
        super(R.layout.evaluated_order_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), SealTalkUrl.DOMAIN+"/seller/"+item.getShop_id()+"/logo", R.drawable.ic_load_image);
        helper.setText(R.id.name, item.getShop().getShop_name());
        helper.setText(R.id.state, item.getStatus_msg());
        helper.setText(R.id.price, "¥" + item.getTotal());
        // sureGet gets this label here, but the resets below keep it hidden.
        helper.setText(R.id.sureGet, "申请退款");
        if (item.getItems() != null && item.getItems().getData() != null) {
            if (item.getItems().getData().size() == 1) {
                helper.setText(R.id.content, item.getItems().getData().get(0).getTitle());
            } else {
                // Joins the first two titles, keeps at most ten characters and puts the item count
                // in place of the 2 in the suffix. For example, titles "Rice" and "Soup" from 4
                // items give "RiceSoup...等4件商品". Math.min keeps substring in range when the joined
                // text is shorter than ten characters.
                StringBuffer str = new StringBuffer();
                for (int i = 0; i < item.getItems().getData().size(); i++) {
                    if (i < 2) {
                        str.append(item.getItems().getData().get(i).getTitle());
                    }
                }
                helper.setText(R.id.content, str.substring(0, Math.min(10, str.length())) + "...等2件商品".replace("2", String.valueOf(item.getItems().getData().size())));
            }
        }
        String status=item.getStatus();
        // These resets are needed because a recycled row may still carry the visibility set for an
        // earlier order.
        helper.getView(R.id.lianxiOnline).setVisibility(View.GONE);
        helper.getView(R.id.sureGet).setVisibility(View.GONE);
        helper.getView(R.id.pingjia).setVisibility(View.GONE);
        helper.getView(R.id.tiokuanDetail).setVisibility(View.GONE);
        helper.getView(R.id.buyMore).setVisibility(View.GONE);
        helper.getView(R.id.needPay).setVisibility(View.GONE);
        helper.getView(R.id.sureGet).setVisibility(View.GONE);
        helper.getView(R.id.buyMore).setVisibility(View.GONE);
        helper.getView(R.id.needPay).setVisibility(View.GONE);
        // equals is called on the flag itself, so the flag must be non-null. Any value other than
        // "0" makes the button INVISIBLE, which keeps its space in the row instead of collapsing
        // it.
        if(item.getIs_comment_order().equals("0")){
            helper.getView(R.id.pingjia).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.pingjia).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.tiokuanDetail).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.needPay);
        helper.addOnClickListener(R.id.tiokuanDetail);
        helper.addOnClickListener(R.id.pingjia);
        helper.addOnClickListener(R.id.buyMore);
        helper.addOnClickListener(R.id.sureGet);
        helper.addOnClickListener(R.id.lianxiOnline);
        // The status text is also registered as a clickable child, so the owner's listener can
        // react to taps on it.
        helper.addOnClickListener(R.id.state);

    }

    @Override
    public void notifyDataChanged(List<AllOrderEntity> data, boolean isRefresh) {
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
