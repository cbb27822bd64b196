/*
 * Assigns and clears the pager field of BaseSelectActivity for ButterKnife, finding the pager by
 * id under a given root view.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

public class BaseSelectActivity_ViewBinding implements Unbinder {
  private BaseSelectActivity target;

  @UiThread
  public BaseSelectActivity_ViewBinding(BaseSelectActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSelectActivity_ViewBinding(BaseSelectActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not an AutoViewPager, so a layout mismatch
    // fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", AutoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectActivity target = this.target;
    // Target is cleared before the field, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
