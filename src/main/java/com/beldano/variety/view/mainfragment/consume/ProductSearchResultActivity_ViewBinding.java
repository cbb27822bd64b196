/*
 * Looks up the back icon, title text, sorting bar and result list of the search-result screen and
 * stores them in fields of ProductSearchResultActivity, binding no click handlers. The
 * one-argument constructor searches the window's decor view, so the layout must already be set. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.beldano.variety.view.widgets.autoview.SortingLayout;

public class ProductSearchResultActivity_ViewBinding implements Unbinder {
  private ProductSearchResultActivity target;

  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target, View source) {
    this.target = target;

    target.search_result_iv_back = Utils.findRequiredViewAsType(source, R.id.search_result_iv_back, "field 'search_result_iv_back'", ImageView.class);
    target.search_result_tv_title = Utils.findRequiredViewAsType(source, R.id.search_result_tv_title, "field 'search_result_tv_title'", TextView.class);
    target.sorting_layout = Utils.findRequiredViewAsType(source, R.id.sorting_layout, "field 'sorting_layout'", SortingLayout.class);
    target.recycle_search_result = Utils.findRequiredViewAsType(source, R.id.recycle_search_result, "field 'recycle_search_result'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductSearchResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity holds no references to these views once unbound.
    target.search_result_iv_back = null;
    target.search_result_tv_title = null;
    target.sorting_layout = null;
    target.recycle_search_result = null;
  }
}
