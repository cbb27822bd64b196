/*
 * Binds a sectioned list of FoodBean items to two layouts: section headers show a plain title, and
 * body rows show a coupon's store logo, expiry, price, name and description. Both convert and
 * convertHead pass the row to setconvert, which chooses what to render from the runtime class of
 * item.getObject() rather than from which callback called it.
 */
package cn.qualerel.app.ui.activity.my.adapter;

import android.util.Log;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.CouponEntity;
import cn.qualerel.app.api.entity.FoodBean;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.List;

public class CouponAdapter extends BaseSectionQuickAdapter<FoodBean, BaseViewHolder> {

    public CouponAdapter(List<FoodBean> data) {
        // The first layout is used for body rows and the second for section header rows.
        super(R.layout.coupon_item_layout, R.layout.coupon_title_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FoodBean item) {
        Log.e("TAG", "=============convert===========" + item.getObject().getClass());
        setconvert(baseViewHolder, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FoodBean item) {
        // The log line casts the header payload to String, so a header whose object is not a
        // String throws ClassCastException here before setconvert runs.
        Log.e("TAG", "=============convertHead===========" + (String) item.getObject());
        setconvert(helper, item);
    }

    private void setconvert(BaseViewHolder helper, FoodBean item) {
        // The type is decided by whether the class name contains "String". A String payload fills
        // only the title view, and any other payload is cast to CouponEntity.
        if (item.getObject().getClass().getName().contains("String")) {
            helper.setText(R.id.title, (String) item.getObject());
        } else {
            CouponEntity entity = (CouponEntity) item.getObject();
            if (entity.getData() == null) {
                // Leaving early sets no views, so a recycled holder keeps the text and image of
                // the row it last showed.
                return;
            }
            ImageView ivStoreImage = helper.getView(R.id.ivStoreImage);
            GlideHelper.loadImages(ivStoreImage, entity.getData().getShop().getDataX().getLogo(), R.drawable.ic_load_image);

            helper.setText(R.id.peisongInfo, "有效期至" + entity.getData().getEnd());
            // price
            helper.setText(R.id.price, "¥" + entity.getData().getDiscount_value());
            // storeName
            helper.setText(R.id.storeName, entity.getData().getName());
            // description
            if (entity.getData() != null && entity.getData().getRules() != null) {
                // The description is only written when getRules() is non-null, so otherwise this
                // view keeps whatever it held before.
                helper.setText(R.id.description, entity.getData().getDescription());
            }
        }
    }
}
