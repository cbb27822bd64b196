/*
 * Binds open group orders to rows showing the organiser's avatar and name, the shop, distance,
 * item count and total, and the delivery start time. Each row also has a horizontal strip of item
 * covers and a countdown to the group's end time. Every bind builds a fresh layout manager and
 * ImageAdapter for the nested strip, then sets and starts the countdown. notifyDataChanged
 * replaces the rows on a refresh and appends them otherwise.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.response.GroupOrderResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.widget.EasyCountDownTextureView;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.DateUtils;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 订单列表中的拼单
 */
public class PinDanAdapter extends BaseQuickAdapter<GroupOrderResponse, BaseViewHolder> implements IDataAdapter<List<GroupOrderResponse>> {


    private Context context;

    public PinDanAdapter(Context context) {
        super(R.layout.take_out_order_item_layout);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupOrderResponse item) {

        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                , item.getUser().getData().getAvatar(), R.mipmap.icon_ivavatar);
        helper.setText(R.id.storeName, item.getUser().getData().getName());
        helper.setText(R.id.storename, item.getShop().getShop_name());
        // Only the part before the first dot is formatted, so "850.7" becomes "850".
        helper.setText(R.id.distanceText, Utils.distanceNumberFormat(item.getDistance().split("\\.")[0]));
        // The count is the size of the item list. Three items totalling 25.5 read "共3件¥25.5".
        helper.setText(R.id.orderInfo, "共" + item.getItems().getData().size() + "件¥" + item.getTotal());
        helper.setText(R.id.timeAgo, item.getDelivery_time_start());

        RecyclerView recyclerView = helper.getView(R.id.maxLimitRecycler);
        // A new manager and adapter are attached on every bind because a recycled row may still
        // hold another order's nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.setNewData(item.getItems().getData());
        recyclerView.setAdapter(imageAdapter);

        EasyCountDownTextureView countDownView = helper.getView(R.id.countDownView);
        countDownView.setTime(DateUtils.formatTimeToData(item.getGroup_end_time()));
        countDownView.start();
    }

    @Override
    public void notifyDataChanged(List<GroupOrderResponse> data, boolean isRefresh) {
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
