/*
 * Binds PointEntity items to a points-mall card showing the cover, the title and the score, with
 * only the score digits coloured. A tap on the push view opens PointMallDetailActivity with the
 * product id when the user is logged in, and LoginActivity otherwise. The class also implements
 * IDataAdapter so a paging controller can feed it pages: a refresh replaces the data and a later
 * page is appended.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.PointEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.mainfragment.consume.PointMallDetailActivity;

import java.util.List;

public class PointsMallAdapter extends BaseQuickAdapter<PointEntity, BaseViewHolder> implements IDataAdapter<List<PointEntity>> {
    public PointsMallAdapter() {
        super(R.layout.point_maill_item_layout);

    }


    @Override
    protected void convert(final BaseViewHolder helper, PointEntity item) {
        GlideUtils.getInstances().loadProcuctNormaslImg(mContext, (ImageView) helper.getView(R.id.commImage), item.getCover());
        helper.setText(R.id.titleText, item.getTitle());
        TextView mtvPrice = helper.getView(R.id.priceText);
        SpannableString msp = new SpannableString(item.getScore() + "积分");
        // The span covers only the score's digits. For score 120 the text "120积分" is coloured on
        // characters 0 to 3, leaving 积分 in the default colour.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FC6F48")), 0, String.valueOf(item.getScore()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mtvPrice.setText(msp);
        helper.getView(R.id.iv_item_home_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked at tap time, not at bind time.
                if (ShareUtil.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives from "gc", the product id as a string, and an
                    // empty mall_type.
                    bundle.putString("from", "gc");
                    bundle.putString("product_id", String.valueOf(item.getId()));
                    bundle.putString("mall_type", "");
                    gotoActivity(PointMallDetailActivity.class, bundle);
                } else {
                    // The login screen opens with an empty bundle, so no product id is passed
                    // along.
                    gotoActivity(LoginActivity.class, new Bundle());
                }
            }
        });

    }

    public void gotoActivity(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(mContext, desActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void notifyDataChanged(List<PointEntity> newData, boolean isRefresh) {
        // A refresh swaps in newData as the whole list, while a later page appends newData to the
        // existing rows.
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        // Always returns false, whatever rows the adapter currently holds.
        return false;
    }
}
