/*
 * Fills one row of the coupon list for each CouponLingQuanInfoBean. A row shows the discount
 * amount or rate, the shop restriction and the description, and up to three product previews with
 * prices and images. It also shows a claim label whose text and color depend on the per-person
 * limit and on the coupons the user already holds. Clicks on the claim area and on the card are
 * registered as child clicks, so the owner of the adapter handles them.
 */
package com.beldano.variety.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.CouponLingQuanInfoBean;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class LingQuanZhongXinAdapter extends BaseQuickAdapter<CouponLingQuanInfoBean, BaseViewHolder> {

    private Context mContext;

    public LingQuanZhongXinAdapter(List<CouponLingQuanInfoBean> data, Context context) {
        super(R.layout.item_lingquan_zhongxin_layout, data);
        mContext = context;
    }

    private int type;//类型

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponLingQuanInfoBean item) {
        if (item == null) return;

        String shopName = "";
        // A coupon with no shop data shows the restriction text with an empty shop name.
        if (item.shop == null || item.shop.data == null) {
            shopName = "";
        } else {
            shopName = item.shop.data.shop_name;
        }

        // 优惠券类型
        if ("2".equals(item.discount_type)) {
            // Type "2" is a rate: the value is multiplied by ten and shown with 折, so "0.8"
            // becomes "8.0折", and the money-type label is hidden. Other types show the raw value
            // with that label.
            helper.setText(R.id.youhuiMoneyTv, (Double.valueOf(item.discount_value) * 10) + "折");
            helper.setGone(R.id.youhuiMoneyTypeTv, false);
        } else {
            helper.setText(R.id.youhuiMoneyTv, item.discount_value + "");
            helper.setGone(R.id.youhuiMoneyTypeTv, true);
        }
        helper.setText(R.id.shopNameTv, "仅限" + shopName + "店铺部分商品").setText(R.id.youhuiDesTv, item.description);

        LinearLayout ll_img = helper.getView(R.id.ll_img);
        LinearLayout ll_img2 = helper.getView(R.id.ll_img2);
        LinearLayout ll_img3 = helper.getView(R.id.ll_img3);

        // All three previews are reset to invisible first because rows are reused, so a row with
        // fewer products does not keep images from an earlier item.
        ll_img.setVisibility(View.INVISIBLE);
        ll_img2.setVisibility(View.INVISIBLE);
        ll_img3.setVisibility(View.INVISIBLE);

        if (item.for_products == null || item.for_products.data == null) {
            //不显示商品列表
        } else {
            if (item.for_products.data.size() > 0) {
                if (item.for_products.data.size() > 0) {
                    ll_img.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_price, "¥" + item.for_products.data.get(0).price);
                    GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_img), item.for_products.data.get(0).cover_full_url);

                    // Each further preview is shown only when the list is long enough; for
                    // example, two products fill the first two slots and leave the third
                    // invisible.
                    if (item.for_products.data.size() > 1) {
                        ll_img2.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_price2, "¥" + item.for_products.data.get(1).price);
                        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_img2), item.for_products.data.get(1).cover_full_url);

                        if (item.for_products.data.size() > 2) {
                            ll_img3.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_price3, "¥" + item.for_products.data.get(2).price);
                            GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_img3), item.for_products.data.get(2).cover_full_url);
                        }
                    }
                }
            }
        }

        helper.addOnClickListener(R.id.lingqu_ll);
        helper.addOnClickListener(R.id.card_1);

        TextView tv_lijilingqu = helper.getView(R.id.tv_lijilingqu);

        String text = "立即领取";

        // A limit of -1 shows the plain claim text. A positive limit with coupons already held
        // shows the remaining count, so limit 3 with one held gives 还可领取2次, and once the held
        // count reaches the limit the label shows 已领取. A positive limit with nothing held keeps
        // the claim text. A limit of 0 or any other negative limit shows 已领取.
        if (item.limit == -1) {
            text = "立即领取";
        } else {
            if (item.limit > 0) {
                // 优惠券每人可领次数
                if (item.userCoupons != null && item.userCoupons.data != null && item.userCoupons.data.size() > 0) {
                    if (item.limit > item.userCoupons.data.size()) {
                        text = "还可领取" + (item.limit - item.userCoupons.data.size()) + "次";
                    } else {
                        text = "已领取";
                    }
                }
            } else {
                text = "已领取";
            }
        }
        // The color follows the final text: grey for 已领取 and the accent color otherwise.
        if (text.equals("已领取")) {
            tv_lijilingqu.setTextColor(Color.parseColor("#ff666666"));
        } else {
            tv_lijilingqu.setTextColor(Color.parseColor("#fffe265f"));
        }
        tv_lijilingqu.setText(text);
    }

    /**
     * Starts the activity from the context given to the constructor, adding the bundle's extras
     * only when the bundle is not null.
     */
    public void gotoActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(mContext, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
