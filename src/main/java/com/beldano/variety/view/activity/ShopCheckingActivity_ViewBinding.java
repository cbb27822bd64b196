/*
 * Connects ShopCheckingActivity's btn_sure to its toOnclick through a debounced click listener and
 * binds no fields, so unbind only detaches that listener and drops the target.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShopCheckingActivity_ViewBinding implements Unbinder {
  private ShopCheckingActivity target;

  private View view2131230796;

  public ShopCheckingActivity_ViewBinding(ShopCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener captures it and calls it on every click.
   */
  public ShopCheckingActivity_ViewBinding(final ShopCheckingActivity target, View source) {
    this.target = target;

    View view;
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
    ShopCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw at the guard above instead of reaching
    // the already-cleared view.
    this.target = null;


    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
