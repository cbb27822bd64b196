/*
 * Fills 23 view fields of GrabConfirmOrderActivity from its layout and nulls the same 23 on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. Both must run after the layout exists, and unbind may be called
 * only once.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class GrabConfirmOrderActivity_ViewBinding implements Unbinder {
  private GrabConfirmOrderActivity target;

  /**
   * Delegates with the decor view as root, so the activity's content view must already be set.
   */
  public GrabConfirmOrderActivity_ViewBinding(GrabConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly on target, so each one must be non-private in
   * GrabConfirmOrderActivity, and each name and type must match the layout.
   */
  public GrabConfirmOrderActivity_ViewBinding(GrabConfirmOrderActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view has another type, and the message names
    // the field, so removing a view from the layout fails here at once rather than later.
    target.iv_confirm_order_back = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_back, "field 'iv_confirm_order_back'", ImageView.class);
    target.tv_order_to_name = Utils.findRequiredViewAsType(source, R.id.tv_order_to_name, "field 'tv_order_to_name'", TextView.class);
    target.tv_order_to_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_to_phone, "field 'tv_order_to_phone'", TextView.class);
    target.tv_order_address_title = Utils.findRequiredViewAsType(source, R.id.tv_order_address_title, "field 'tv_order_address_title'", TextView.class);
    // The recycler is looked up as MaxRecyclerView, so the layout element with this id must be
    // that class or a subclass.
    target.recycle_confirm_order = Utils.findRequiredViewAsType(source, R.id.recycle_confirm_order, "field 'recycle_confirm_order'", MaxRecyclerView.class);
    target.tv_confirm_order_price = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_price, "field 'tv_confirm_order_price'", TextView.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.confirmOrderLayoutTop = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_top, "field 'confirmOrderLayoutTop'", LinearLayout.class);
    target.ivOrderLocation = Utils.findRequiredViewAsType(source, R.id.iv_order_location, "field 'ivOrderLocation'", ImageView.class);
    target.ivOrderArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_order_arrow_right, "field 'ivOrderArrowRight'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The four image views are bound one by one; adding a fifth needs a field, a lookup here and a
    // reset in unbind.
    target.ivOne11 = Utils.findRequiredViewAsType(source, R.id.iv_one11, "field 'ivOne11'", ImageView.class);
    target.ivOne12 = Utils.findRequiredViewAsType(source, R.id.iv_one12, "field 'ivOne12'", ImageView.class);
    target.ivOne13 = Utils.findRequiredViewAsType(source, R.id.iv_one13, "field 'ivOne13'", ImageView.class);
    target.ivOne14 = Utils.findRequiredViewAsType(source, R.id.iv_one14, "field 'ivOne14'", ImageView.class);
    target.tvConfirmOrderPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_price_title, "field 'tvConfirmOrderPriceTitle'", TextView.class);
    target.rlConfirmOrderBottom = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_bottom, "field 'rlConfirmOrderBottom'", RelativeLayout.class);
    target.tv_price_sum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tv_price_sum'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GrabConfirmOrderActivity target = this.target;
    // Target is read and cleared before the fields, so a second call finds it null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference set in the constructor is dropped here, so these fields hold no views
    // afterward; the two lists must be kept in step.
    target.iv_confirm_order_back = null;
    target.tv_order_to_name = null;
    target.tv_order_to_phone = null;
    target.tv_order_address_title = null;
    target.recycle_confirm_order = null;
    target.tv_confirm_order_price = null;
    target.tv_shop_cart_submit = null;
    target.rlAddress = null;
    target.llAddress = null;
    target.tvTitleRight = null;
    target.confirmOrderLayoutTop = null;
    target.ivOrderLocation = null;
    target.ivOrderArrowRight = null;
    target.tvMan = null;
    target.tvTime = null;
    target.ivOne11 = null;
    target.ivOne12 = null;
    target.ivOne13 = null;
    target.ivOne14 = null;
    target.tvConfirmOrderPriceTitle = null;
    target.rlConfirmOrderBottom = null;
    target.tv_price_sum = null;
    target.rl_all = null;
  }
}
