/*
 * Binds each StoreInfoEntity to a store row: logo, name, score, minimum order price, delivery
 * mode, time and distance, monthly sales, the first label, and a horizontal nested list of the
 * store's products. It is also the IDataAdapter fed by an MVC helper, replacing data on refresh
 * and appending on load-more. Tapping any product in the nested list opens CommodityListActivity
 * with the store's id under the key "ID".
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.activity.hsh.adapter.HshSearchItemAdapter;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class TakeOutOrderAdapter extends BaseQuickAdapter<StoreInfoEntity, BaseViewHolder> implements IDataAdapter<List<StoreInfoEntity>> {
    /**
     * Used only to build the nested list's layout manager; the click handler starts the activity
     * through the inherited mContext instead.
     */
    private Context context;

    public TakeOutOrderAdapter(Context context) {
        super(R.layout.hsh_search_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getLogo(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getShop_name())
                .setText(R.id.scoreText, item.getComment_average_score() + "分")
                .setText(R.id.peisongInfo, "起送¥" + item.getSend_price());
        // Only the exact string "1" shows the platform view, and every other value shows the
        // distribution view. Both views are set every time, so a recycled row never keeps the
        // previous store's mode.
        if (item.getIs_platform_delivery().equals("1")) {
            helper.getView(R.id.platform).setVisibility(View.VISIBLE);
            helper.getView(R.id.distribution).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.platform).setVisibility(View.GONE);
            helper.getView(R.id.distribution).setVisibility(View.VISIBLE);
        }
        // Keeps the part before the first dot: "1234.56" splits into ["1234", "56"] and str[0] is
        // "1234". A value without a dot passes through whole, and a null distance becomes "".
        String[] str = item.getDistance() == null ? new String[]{""} : item.getDistance().split("\\.");
        helper.setText(R.id.timeAndDistance, item.getDelivery_time() + "分钟" + "  " + Utils.distanceNumberFormat(str[0]));
        helper.setText(R.id.saleText, "月售" + item.getSales_count());
        // Cleared first, so a recycled row shows no stale label when this store has no ext, no
        // label list, or an empty one.
        helper.setText(R.id.feel, "");
        if (item.getExt() != null) {
            if (item.getExt().getLabel() != null) {
                if (!item.getExt().getLabel().isEmpty()) {
                    helper.setText(R.id.feel, item.getExt().getLabel().get(0));
                }
            }
        }
        // A fresh layout manager and adapter are built on every bind, so the nested list shows
        // this store's products and not a recycled row's.
        RecyclerView recyclerView = helper.getView(R.id.infoRecycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        HshSearchItemAdapter hshSearchItemAdapter = new HshSearchItemAdapter();
        recyclerView.setAdapter(hshSearchItemAdapter);
        hshSearchItemAdapter.setNewData(item.getProducts().getData());
        // The lambda captures item, so the id sent is that of the store bound here; the clicked
        // position is not used.
        hshSearchItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("TAG", "==================setOnItemClickListener=================");

            Bundle bundle = new Bundle();
            bundle.putString("ID", item.getId());
            Intent intent = new Intent(mContext, CommodityListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

    }

    @Override
    public void notifyDataChanged(List<StoreInfoEntity> data, boolean isRefresh) {
        if (isRefresh) {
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
