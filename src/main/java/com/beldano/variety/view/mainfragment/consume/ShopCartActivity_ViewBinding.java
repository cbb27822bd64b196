/*
 * Finds six required views of a ShopCartActivity inside a given view hierarchy and assigns each to
 * the matching activity field, then sets those fields back to null in unbind. All lookups happen
 * in the constructor, so a missing view fails at bind time rather than on later use. unbind may
 * run only once per instance, because it drops the target reference that a second call would need.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * The root is the window's decor view, so the activity's content view must already be set before
   * this constructor runs, or every lookup fails.
   */
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.iv_shop_crat_back = Utils.findRequiredViewAsType(source, R.id.iv_shop_crat_back, "field 'iv_shop_crat_back'", ImageView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.shopCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop_cart, "field 'shopCartRecyclerView'", MaxRecyclerView.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.cb_shop_cart_all_sel = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart_all_sel, "field 'cb_shop_cart_all_sel'", CheckBox.class);
    target.cb_shop_cart_price = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart_price, "field 'cb_shop_cart_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the views,
    // while this.target == null marks the binding as used.
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.iv_shop_crat_back = null;
    target.tv_title_right = null;
    target.shopCartRecyclerView = null;
    target.tv_shop_cart_submit = null;
    target.cb_shop_cart_all_sel = null;
    target.cb_shop_cart_price = null;
  }
}
