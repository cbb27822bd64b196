/*
 * Shows product cards: title, first label, slogan, category title and icon, a market price with a
 * line sized to its text, and a price shown as points or in yuan depending on the item type. A tap
 * picks the detail screen from the type. Point items go to PointMallDetailActivity. Tuoke and
 * wuwei items pass their type as mall_type, and all other items use default values.
 * BaseQuickAdapter calls convert for each row; the click listener holds on to that row's item and
 * goes through gotoActivity, which starts the screen from the constructor's Context.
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
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ScreenSizeUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.mainfragment.consume.PointMallDetailActivity;

import java.util.List;

public class FootAdapter extends BaseQuickAdapter<NewListItemDto, BaseViewHolder> {
    private Context mContext;

    public FootAdapter(List<NewListItemDto> list, Context mContext) {
        super(R.layout.item_consume_push_layout, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NewListItemDto item) {
        if (item != null) {
            baseViewHolder.setText(R.id.tv_title, item.getTitle());  //商品名
            TextView tv_sign = baseViewHolder.getView(R.id.tv_sign);
            // Only the first label is shown; tv_sign is hidden when the list is null or empty, or
            // when the first label is empty.
            if (null != item.labels && item.labels.size() > 0) {
                tv_sign.setVisibility(View.VISIBLE);
                String tag = item.labels.get(0);
                if (TextUtil.isNotEmpty(tag)) {
                    tv_sign.setText(tag);
                }else {
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            // A non-empty slogan goes to tv_tag; when ext is null, tv_tag is not written and keeps
            // its earlier text.
            if(item.ext!=null&&!TextUtils.isEmpty(item.ext.slogan)){
                baseViewHolder.setText(R.id.tv_tag,item.ext.slogan); //商品标签
            }

            // Shows the category title and icon only when the chain reaches a non-empty title;
            // item.brand and the innermost data are checked, but brand.data and its category must
            // be non-null.
            if (item.brand != null && item.brand.data.category.data != null && !TextUtils.isEmpty(item.brand.data.category.data.title)) {
                baseViewHolder.setText(R.id.tv_contury, item.brand.data.category.data.title);
                GlideUtils.getInstances().loadUserRoundImg(mContext, baseViewHolder.getView(R.id.iv_contury), "https://shop.example/uploads/" + item.brand.data.category.data.icon);

            } else {
                // Clears both the text and the icon, so a reused row does not keep another
                // product's category.
                baseViewHolder.setText(R.id.tv_contury, "");
                ((ImageView) baseViewHolder.getView(R.id.iv_contury)).setImageDrawable(null);
            }
            // The price tag view is always hidden; setGone with false sets it to GONE.
            baseViewHolder.setGone(R.id.tv_item_shop_price_tag,false);
            FrameLayout flLine = baseViewHolder.getView(R.id.fl_line);
            View line = baseViewHolder.getView(R.id.line);
            // The line inside fl_line gets its width from the measured width of the price string
            // at text size 12. For example, a measure of 30 gives a width of dp2px(29). An empty
            // market price hides the whole frame instead.
            if (!TextUtils.isEmpty(item.market_price)) {
                flLine.setVisibility(View.VISIBLE);
                String market_price = "¥"+item.market_price;
                TextPaint paint = new TextPaint();
                paint.setTextSize(12.0F);
                int measureText = (int) paint.measureText(market_price);
                FrameLayout.LayoutParams params= (FrameLayout.LayoutParams)line.getLayoutParams();
                params.width=ScreenSizeUtil.dp2px(measureText-1);
                line.setLayoutParams(params);
                baseViewHolder.setText(R.id.tv_price, market_price);
            } else {
                flLine.setVisibility(View.GONE);
            }

            if(item.ext!=null&&TextUtils.isEmpty(item.ext.slogan)){
                baseViewHolder.setText(R.id.tv_tag,item.ext.slogan); //商品标签
            }

            // Point items show their score followed by the points unit. All others show the price
            // after a yuan sign, so a price of 12.5 reads "¥ 12.5".
            if (item.getType()!=null&&item.getType().equals("point")){
                baseViewHolder.setText(R.id.tv_item_home_good_shop_price,item.getScore()+"积分");
            }else{
                baseViewHolder.setText(R.id.tv_item_home_good_shop_price, "¥ " + item.getPrice());//商品价格

            }


            // The cover is passed as it is, with no upload base URL in front, unlike the category
            // icon above.
            GlideUtils.getInstances().loadProcuctNormalImg(mContext, baseViewHolder.getView(R.id.iv_item_consume_push_img),item.getCover());
            baseViewHolder.getView(R.id.iv_item_home_push).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Point items pass the id through String.valueOf and an empty mall_type. Tuoke
                    // and wuwei pass their own type. Any other type, null included, sends
                    // "default" as both from and mall_type to CommodityDetailActivity.
                    if (item.getType()!=null&&item.getType().equals("point")){
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "gc");
                        bundle.putString("product_id", String.valueOf(item.getId()));
                        bundle.putString("mall_type", "");
                        gotoActivity(PointMallDetailActivity.class, bundle);
                    }else if ("tuoke".equals(item.getType())||"wuwei".equals(item.getType())){
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "gc");
                        bundle.putString("product_id", item.getId());
                        bundle.putString("mall_type", item.getType());
                        gotoActivity(CommodityDetailActivity.class, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "default");
                        bundle.putString("product_id", item.getId());
                        bundle.putString("mall_type", "default");
                        gotoActivity(CommodityDetailActivity.class, bundle);
                    }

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
