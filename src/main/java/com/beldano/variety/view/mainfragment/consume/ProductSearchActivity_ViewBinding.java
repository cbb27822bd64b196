/*
 * Wires the search screen's widgets from its layout into fields of ProductSearchActivity and
 * routes clicks on the clear-all text and the back icon to the activity's onClick. The
 * one-argument constructor looks the views up in the activity window's decor view, so the content
 * view must be set first. A missing or wrongly typed view makes the constructor throw. Unbind
 * nulls the target's fields and detaches both listeners, and a second unbind throws because target
 * is already null.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.RecommendViewGroup;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity's tvClearAll field holds the same
   * view cast to TextView.
   */
  private View tvClearAllView;

  private View ivSearchBackView;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_procdut = Utils.findRequiredViewAsType(source, R.id.et_search_procdut, "field 'et_search_procdut'", ClearEditText.class);
    target.recommendViewGroup = Utils.findRequiredViewAsType(source, R.id.recommendViewGroup, "field 'recommendViewGroup'", RecommendViewGroup.class);
    // Fetched as a plain View first because it serves both the tvClearAll field and the click
    // handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
    // Debouncing drops a second click that lands before the first is handled, so onClick runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // Only a listener is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // The null check catches a repeated unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_procdut = null;
    target.recommendViewGroup = null;
    target.tvClearAll = null;
    target.recyclerView = null;
    target.rootLayout = null;

    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
  }
}
