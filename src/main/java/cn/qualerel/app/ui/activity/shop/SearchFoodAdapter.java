/*
 * Binds each store from the search results into one row of the shop list layout, showing its logo,
 * name, score, minimum order price, delivery badge, time and distance, monthly sales and first
 * label. It also serves as the data adapter for the paging helper, which passes each loaded page
 * to notifyDataChanged to replace or extend the list.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.activity.hsh.adapter.HshSearchItemAdapter;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class SearchFoodAdapter extends BaseQuickAdapter<StoreInfoEntity, BaseViewHolder> implements IDataAdapter<List<StoreInfoEntity>> {

    private Context context;

    public SearchFoodAdapter(Context context) {
        super(R.layout.hsh_search_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoEntity item) {

        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage),
                item.getLogo(), R.drawable.ic_load_image);

        helper.setText(R.id.storeName, item.getShop_name());
        helper.setText(R.id.scoreText, item.getComment_average_score() + "分");
        helper.setText(R.id.peisongInfo, "起送¥" + item.getSend_price());
        // Only the exact string "1" shows the platform badge; any other value shows the other
        // delivery badge. Both branches set both views because rows are recycled and would
        // otherwise keep the previous store's visibility.
        if (item.getIs_platform_delivery().equals("1")) {
            helper.getView(R.id.platform).setVisibility(View.VISIBLE);
            helper.getView(R.id.distribution).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.platform).setVisibility(View.GONE);
            helper.getView(R.id.distribution).setVisibility(View.VISIBLE);
        }
        // The distance string is cut at its first dot before formatting, so "1234.56" is passed on
        // as "1234"; a value with no dot is passed unchanged.
        helper.setText(R.id.timeAndDistance, item.getDelivery_time() + "分钟  " + Utils.distanceNumberFormat(item.getDistance().split("\\.")[0]));

        helper.setText(R.id.saleText, "月售" + item.getSales_count());
        // Reset to empty first so a recycled row never shows the label of an earlier store when
        // this one has none.
        helper.setText(R.id.feel, "");
        if (item.getExt() != null && item.getExt().getLabel() != null && !item.getExt().getLabel().isEmpty()) {
            helper.setText(R.id.feel, item.getExt().getLabel().get(0));
        }

        // The nested list gets a new horizontal layout manager and a new HshSearchItemAdapter on
        // every bind; nothing from the store item is passed to it here.
        RecyclerView recyclerView = helper.getView(R.id.infoRecycle);
        LinearLayoutManager ms = new LinearLayoutManager(context
        );
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setAdapter(new HshSearchItemAdapter());

    }

    @Override
    public void notifyDataChanged(List<StoreInfoEntity> data, boolean isRefresh) {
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
