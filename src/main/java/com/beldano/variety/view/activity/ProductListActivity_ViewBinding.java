/*
 * Connects ProductListActivity to seventeen views of its layout: the refresh layout, the search
 * bar parts, the tv_shop_product, ll_shop_product and iv_shop_product views, the product list, a
 * grid and a horizontal scroller. Each view is found by id under the decor view or a given root,
 * checked against the field's type and assigned to the target, so the layout must hold every id or
 * construction throws. No listeners are set here. unbind only drops the target reference and nulls
 * each field, and throws if it is called again.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.autoview.SuperSwipeRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.tv_shop_product_1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_1, "field 'tv_shop_product_1'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_shop_product_2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_2, "field 'tv_shop_product_2'", TextView.class);
    target.ll_shop_product_3 = Utils.findRequiredViewAsType(source, R.id.ll_shop_product_3, "field 'll_shop_product_3'", LinearLayout.class);
    target.tv_shop_product_3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_3, "field 'tv_shop_product_3'", TextView.class);
    target.iv_labe = Utils.findRequiredViewAsType(source, R.id.iv_labe, "field 'iv_labe'", ImageView.class);
    target.iv_shop_product_3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_product_3, "field 'iv_shop_product_3'", ImageView.class);
    target.ll_shop_product_4 = Utils.findRequiredViewAsType(source, R.id.ll_shop_product_4, "field 'll_shop_product_4'", LinearLayout.class);
    target.tv_shop_product_4 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_4, "field 'tv_shop_product_4'", TextView.class);
    target.iv_shop_product_4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_product_4, "field 'iv_shop_product_4'", ImageView.class);
    // The recyclerView field is bound to the recy_shop_product_list id, not to an id named after
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop_product_list, "field 'recyclerView'", RecyclerView.class);
    // acbStatusBar is typed ImageView, so the view with that id must be an ImageView or a subclass
    // of it.
    target.acbStatusBar = Utils.findRequiredViewAsType(source, R.id.acb_status_bar, "field 'acbStatusBar'", ImageView.class);
    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    target.hScroll = Utils.findRequiredViewAsType(source, R.id.h_scroll, "field 'hScroll'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call fails the null check above instead of
    // nulling the fields again.
    this.target = null;

    target.refreshLayout = null;
    target.tv_shop_product_1 = null;
    target.tv_search = null;
    target.tv_shop_product_2 = null;
    target.ll_shop_product_3 = null;
    target.tv_shop_product_3 = null;
    target.iv_labe = null;
    target.iv_shop_product_3 = null;
    target.ll_shop_product_4 = null;
    target.tv_shop_product_4 = null;
    target.iv_shop_product_4 = null;
    target.recyclerView = null;
    target.acbStatusBar = null;
    target.actionbarBack = null;
    target.etSearch = null;
    target.gridView = null;
    target.hScroll = null;
  }
}
