/*
 * Binds the failure-reason text into ShopCheckFailActivity and forwards debounced clicks on
 * btn_sure to its toOnclick. unbind clears the field and detaches the listener, and any later
 * unbind throws.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShopCheckFailActivity_ViewBinding implements Unbinder {
  private ShopCheckFailActivity target;

  /**
   * Reference to btn_sure, kept only so unbind can remove its click listener.
   */
  private View view2131230796;

  public ShopCheckFailActivity_ViewBinding(ShopCheckFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCheckFailActivity_ViewBinding(final ShopCheckFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    // The description string names the target method and appears in the exception thrown if
    // btn_sure is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'toOnclick'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCheckFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailReason = null;

    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
