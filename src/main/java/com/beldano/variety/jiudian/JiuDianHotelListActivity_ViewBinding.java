/*
 * Binds JiuDianHotelListActivity's two RecyclerViews, its refresh layout, its search text and its
 * search input into the activity, and forwards taps on the back view to the activity's onClick.
 * unbind clears those five fields and the back listener, and it throws if called a second time.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JiuDianHotelListActivity_ViewBinding implements Unbinder {
  private JiuDianHotelListActivity target;

  private View view7f090826;

  public JiuDianHotelListActivity_ViewBinding(JiuDianHotelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the five ids or iv_title_back is missing from source, or has a different view type,
   * construction throws, so a layout change must keep them all.
   */
  public JiuDianHotelListActivity_ViewBinding(final JiuDianHotelListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks until the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiuDianHotelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_type = null;
    target.refreshlayout = null;
    target.tv_search = null;
    target.recyclerview_list = null;
    target.search_top_et = null;

    // Detaching the listener releases the captured activity. The field is nulled so the view
    // itself is not held either.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
