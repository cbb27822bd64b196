package cn.qualerel.app.ui.activity.hsh.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.ProductDetailEntity;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Store list. Each row shows one store and up to three of its products in a horizontal strip.
 * Implements IDataAdapter so a paging controller can refresh or append pages.
 */
public class HshAdapter extends BaseQuickAdapter<StoreInfoEntity, BaseViewHolder> implements IDataAdapter<List<StoreInfoEntity>> {


    public HshAdapter() {
        super(R.layout.hsh_goods_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage), item.getLogo(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getShop_name())
                .setText(R.id.scoreText, item.getComment_average_score() + "分")
                .setText(R.id.peisongInfo, "起送¥" + item.getSend_price());
        // The value must be non-null. Exactly "1" shows the platform badge and hides the delivery
        // one; any other value does the reverse.
        if (item.getIs_platform_delivery().equals("1")) {
            helper.getView(R.id.platform).setVisibility(View.VISIBLE);
            helper.getView(R.id.distribution).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.platform).setVisibility(View.GONE);
            helper.getView(R.id.distribution).setVisibility(View.VISIBLE);
        }
        // Only the text before the first dot of distance is formatted, so "1234.56" passes "1234".
        // Without a position (no address picked yet) the list has no distance and shows none.
        helper.setText(R.id.timeAndDistance, item.getDelivery_time() + "分钟" + "  " + (item.getDistance() == null ? "" : Utils.distanceNumberFormat(item.getDistance().split("\\.")[0])));
        helper.setText(R.id.saleText, "月售" + item.getSales_count());
        // The label view is cleared, then set only when ext has a non-empty label list, and only the
        // first label is used.
        helper.setText(R.id.feel, "");
        if (item.getExt() != null && item.getExt().getLabel() != null && !item.getExt().getLabel().isEmpty()) {
            helper.setText(R.id.feel, item.getExt().getLabel().get(0));
        }
        setChildData(helper, item);
    }


    @Override
    public void notifyDataChanged(List<StoreInfoEntity> datas, boolean isRefresh) {
        // A refresh clears the list and then goes through the overridden setNewData; a later page
        // is appended.
        if (isRefresh) {
            getData().clear();
            setNewData(datas);
        } else {
            addData(datas);
        }
    }

    @Override
    public void setNewData(List<StoreInfoEntity> data) {
        // A list holding only the placeholder store leaves the current data untouched; the list is
        // still redrawn, as a refresh has already emptied it
        if (data != null && data.size() == 1)
            if (data.get(0).getShop_name().equals("******11110000224984982165263")) {
                notifyDataSetChanged();
                return;
            }
        super.setNewData(data);
    }

    @Override
    public boolean isEmpty() {
        return this.getData().isEmpty();
    }

    /**
     * The strip is emptied, then built only when the store has at least one product, and it shows
     * at most the first three: five products give three, two give two. A new layout manager and
     * child adapter are set on every bind.
     */
    private void setChildData(BaseViewHolder helper, StoreInfoEntity item) {
        ((RecyclerView) helper.getView(R.id.child_recyclerview)).setAdapter(null);
        if (item.getProducts() != null
                && item.getProducts().getData() != null
                && item.getProducts().getData().size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.child_recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            HshChildAdapter hshChildAdapter = new HshChildAdapter();
            recyclerView.setAdapter(hshChildAdapter);
            List<ProductDetailEntity> productDetailEntitys = new ArrayList();
            for (int i = 0; i < 3; i++) {
                if (i < item.getProducts().getData().size())
                    productDetailEntitys.add(item.getProducts().getData().get(i));

            }
            hshChildAdapter.addData(productDetailEntitys);
            // Any product tap opens CommodityListActivity for the whole store, passing the store
            // id under "ID".
            hshChildAdapter.setOnItemClickListener(((adapter, view, position)->{
                Log.e("TAG","==================setOnItemClickListener=================");
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", item.getId());
                        Intent intent = new Intent(mContext, CommodityListActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
            }));
        }
    }
}
