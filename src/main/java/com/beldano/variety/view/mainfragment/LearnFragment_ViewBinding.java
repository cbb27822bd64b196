/*
 * Copies ten views from a fragment's inflated layout into fields of LearnFragment, then clears
 * them again. The constructor must run once the layout exists, and unbind at most once afterwards,
 * after which the fields are null.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class LearnFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LearnFragment target;

  /**
   * source must be the root holding all ten ids; each lookup fails at once if an id is absent or
   * the view is not of the requested class, naming the quoted field in its error.
   */
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    this.target = target;

    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    // The layout's view under this id must be a MaxRecyclerView, or the typed lookup fails.
    target.shopCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop_cart, "field 'shopCartRecyclerView'", MaxRecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop_cart_recommend, "field 'recommendRecyclerView'", RecyclerView.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.cb_shop_cart_all_sel = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart_all_sel, "field 'cb_shop_cart_all_sel'", CheckBox.class);
    target.cb_shop_cart_price = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart_price, "field 'cb_shop_cart_price'", TextView.class);
    target.iv_shop_crat_back = Utils.findRequiredViewAsType(source, R.id.iv_shop_crat_back, "field 'iv_shop_crat_back'", ImageView.class);
    target.cartLayoutTop = Utils.findRequiredViewAsType(source, R.id.cart_layout_top, "field 'cartLayoutTop'", LinearLayout.class);
    target.cbShopCartPriceTitle = Utils.findRequiredViewAsType(source, R.id.cb_shop_cart_price_title, "field 'cbShopCartPriceTitle'", TextView.class);
    target.rlShopCartBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_bottom, "field 'rlShopCartBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the field be cleared first while the copy is still used below.
    LearnFragment target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to a view hierarchy that is no
    // longer shown.
    target.tv_title_right = null;
    target.shopCartRecyclerView = null;
    target.recommendRecyclerView = null;
    target.tv_shop_cart_submit = null;
    target.cb_shop_cart_all_sel = null;
    target.cb_shop_cart_price = null;
    target.iv_shop_crat_back = null;
    target.cartLayoutTop = null;
    target.cbShopCartPriceTitle = null;
    target.rlShopCartBottom = null;
  }
}
