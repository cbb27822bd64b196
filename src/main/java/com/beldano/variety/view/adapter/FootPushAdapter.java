/*
 * Fills BaseDto products into the product card layout by reading their public fields directly:
 * title, slogan, market price with a line sized to its text, price and cover. A tap on any card
 * opens CommodityDetailActivity, with from and mall_type both fixed to "gc". BaseQuickAdapter runs
 * convert for each row, and the click listener holds on to that row's item.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.BaseDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ScreenSizeUtil;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;

import java.util.List;

public class FootPushAdapter extends BaseQuickAdapter<BaseDto, BaseViewHolder> {
    private Context mContext;

    public FootPushAdapter(List<BaseDto> list, Context mContext) {
        super(R.layout.item_consume_push_layout, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final BaseDto item) {
        if (item != null) {
            baseViewHolder.setText(R.id.tv_title, item.title);
            TextView tv_sign = baseViewHolder.getView(R.id.tv_sign);
            // tv_sign is hidden at the start of each bind so a reused row cannot keep it shown;
            // the two checks below show it again whenever ext is non-null, whatever the slogan is.
            tv_sign.setVisibility(View.GONE);
            if(item.ext!=null&&!TextUtils.isEmpty(item.ext.slogan)){
                tv_sign.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_tag,item.ext.slogan); //商品标签
            }

            FrameLayout flLine = baseViewHolder.getView(R.id.fl_line);
            View line = baseViewHolder.getView(R.id.line);
            // No currency sign is added here, so the line width comes from the raw market_price
            // text; a measured width of 30 gives dp2px(29). An empty market price hides the frame.
            if (!TextUtils.isEmpty(item.market_price)) {
                flLine.setVisibility(View.VISIBLE);
                String market_price = item.market_price;
                TextPaint paint = new TextPaint();
                paint.setTextSize(12.0F);
                int measureText = (int) paint.measureText(market_price);
                FrameLayout.LayoutParams params= (FrameLayout.LayoutParams)line.getLayoutParams();
                params.width=ScreenSizeUtil.dp2px(measureText-1);
                line.setLayoutParams(params);
                baseViewHolder.setText(R.id.tv_price, item.market_price);
            } else {
                flLine.setVisibility(View.GONE);
            }

            if(item.ext!=null&&TextUtils.isEmpty(item.ext.slogan)){
                tv_sign.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_tag,item.ext.slogan); //商品标签
            }
            // price is written exactly as given, with no prefix or unit.
            baseViewHolder.setText(R.id.tv_item_home_good_shop_price, item.price);
            // cover is loaded as it is, with no upload base URL in front.
            GlideUtils.getInstances().loadNormalImg(mContext, baseViewHolder.getView(R.id.iv_item_consume_push_img),item.cover);
            baseViewHolder.getView(R.id.iv_item_home_push).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "gc");
                    bundle.putString("product_id", item.id);
                    bundle.putString("mall_type", "gc");
                    gotoActivity(CommodityDetailActivity.class, bundle);
                }
            });
        }
    }
    /**
     * Puts the bundle into the Intent as extras when it is non-null, then starts clz from
     * mContext.
     */
    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
