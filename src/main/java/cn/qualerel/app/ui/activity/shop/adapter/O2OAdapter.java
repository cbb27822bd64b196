/*
 * Binds store search results to rows showing the logo, name, average score, minimum order price,
 * delivery type, delivery time with distance, and monthly sales. It is also the paging data
 * adapter: a refresh replaces the rows, other calls append, and isEmpty reports whether any store
 * is loaded.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.common.utils.Utils;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 店铺Adapter
 */
public class O2OAdapter extends BaseQuickAdapter<StoreInfoEntity, BaseViewHolder> implements IDataAdapter<List<StoreInfoEntity>> {


    private Context context;

    public O2OAdapter(Context context) {
        super(R.layout.hsh_o2o_search_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoEntity item) {
        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                , item.getLogo(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getShop_name());
        helper.setText(R.id.scoreText, item.getComment_average_score() + "分");
        helper.setText(R.id.peisongInfo, "起送¥" + item.getSend_price());
        // Only the exact string "1" counts as platform delivery and shows the platform badge. Any
        // other value hides that badge and shows the store's own delivery badge instead.
        if (item.getIs_platform_delivery().equals("1")) {
            helper.getView(R.id.platform).setVisibility(View.VISIBLE);
            helper.getView(R.id.distribution).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.platform).setVisibility(View.GONE);
            helper.getView(R.id.distribution).setVisibility(View.VISIBLE);
        }
        // The distance string is cut at the first dot, so only the integer part is formatted. For
        // example, "1234.56" passes "1234" to distanceNumberFormat, and the text starts with the
        // delivery minutes followed by "分钟".
        helper.setText(R.id.timeAndDistance, item.getDelivery_time() + "分钟  " + Utils.distanceNumberFormat(item.getDistance().split("\\.")[0]));
        helper.setText(R.id.saleText, "月售" + item.getSales_count());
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
