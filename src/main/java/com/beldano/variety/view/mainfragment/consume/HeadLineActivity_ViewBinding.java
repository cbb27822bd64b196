/*
 * Binds three HeadLineActivity fields and attaches click handling to two views that have no field.
 * Both clicks go to the same onClick method, which receives the clicked view. The binding keeps
 * its own references to the two clickable views so unbind can remove their listeners.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class HeadLineActivity_ViewBinding implements Unbinder {
  private HeadLineActivity target;

  /**
   * Kept only so unbind can detach the listener from the back view.
   */
  private View view7f090826;

  private View view7f091419;

  public HeadLineActivity_ViewBinding(HeadLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public HeadLineActivity_ViewBinding(final HeadLineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.head_line_listview = Utils.findRequiredViewAsType(source, R.id.head_line_listview, "field 'head_line_listview'", ListView.class);
    // The quoted text names the method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the clicked view, so one onClick handles both views.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    view7f091419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HeadLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.head_line_listview = null;

    // Listeners are removed so the views no longer hold listeners that reference the activity
    // after unbind.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f091419.setOnClickListener(null);
    view7f091419 = null;
  }
}
