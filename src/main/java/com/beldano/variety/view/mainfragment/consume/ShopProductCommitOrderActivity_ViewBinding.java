/*
 * Wires the order-confirmation activity's view fields to views looked up by id, and later clears
 * them. The constructor finds each required view under a root view, casts it to the field's type
 * and stores it on the target. unbind then drops the target and nulls the same fields, so each
 * binding can be unbound only once.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShopProductCommitOrderActivity_ViewBinding implements Unbinder {
  private ShopProductCommitOrderActivity target;

  /**
   * When no root is given, lookups start at the window's decor view, so the activity's content
   * view must already be set before this runs.
   */
  public ShopProductCommitOrderActivity_ViewBinding(ShopProductCommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopProductCommitOrderActivity_ViewBinding(ShopProductCommitOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that failure message.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_price_2, "field 'tvProductPrice2'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvProductPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_product_price_3, "field 'tvProductPrice3'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvDisValue = Utils.findRequiredViewAsType(source, R.id.tv_dis_value, "field 'tvDisValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopProductCommitOrderActivity target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductPrice2 = null;
    target.rlComment = null;
    target.tvProductPrice3 = null;
    target.tvToPay = null;
    target.tvCoupon = null;
    target.rlCoupon = null;
    target.tvDisValue = null;
  }
}
