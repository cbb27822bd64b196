/*
 * Binds the main_viewpager view into ShopCarActivity.mViewPager and clears it on unbind. No
 * listeners are attached, so unbinding only drops references.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", AutoViewPager.class);
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
