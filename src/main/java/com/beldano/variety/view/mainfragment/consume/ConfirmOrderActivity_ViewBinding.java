/*
 * Binds the views of a ConfirmOrderActivity layout to its fields and releases them in unbind.
 * Lookups are required, so a missing id or a view of the wrong class throws while binding. The
 * one-argument constructor searches the window decor view and needs the content layout set first.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which activity to clear; null marks a binding that was already released.
   */
  private ConfirmOrderActivity target;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Same per-field lookup as the other bindings: find by id under source, check the class, assign.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    target.iv_confirm_order_back = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_back, "field 'iv_confirm_order_back'", ImageView.class);
    target.tv_order_to_name = Utils.findRequiredViewAsType(source, R.id.tv_order_to_name, "field 'tv_order_to_name'", TextView.class);
    target.tv_order_to_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_to_phone, "field 'tv_order_to_phone'", TextView.class);
    target.tv_price_sum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tv_price_sum'", TextView.class);
    target.tv_order_address_title = Utils.findRequiredViewAsType(source, R.id.tv_order_address_title, "field 'tv_order_address_title'", TextView.class);
    // MaxRecyclerView is a project class; the found view must be an instance of it, and no adapter
    // is set here.
    target.recycle_confirm_order = Utils.findRequiredViewAsType(source, R.id.recycle_confirm_order, "field 'recycle_confirm_order'", MaxRecyclerView.class);
    target.tv_confirm_order_price = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_price, "field 'tv_confirm_order_price'", TextView.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code reading these fields gets null.
    target.iv_confirm_order_back = null;
    target.tv_order_to_name = null;
    target.tv_order_to_phone = null;
    target.tv_price_sum = null;
    target.tv_order_address_title = null;
    target.recycle_confirm_order = null;
    target.tv_confirm_order_price = null;
    target.tv_shop_cart_submit = null;
    target.rlAddress = null;
    target.llAddress = null;
    target.rl_all = null;
  }
}
