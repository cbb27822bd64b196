/*
 * Finds the action bar, tab layout and two pagers of a BrandsActivity under a root view and
 * assigns them to the activity's fields, and unbind sets those fields back to null. When no root
 * is passed, the window's decor view is searched, so the activity's content view must already be
 * set.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

public class BrandsActivity_ViewBinding implements Unbinder {
  private BrandsActivity target;

  public BrandsActivity_ViewBinding(BrandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandsActivity_ViewBinding(BrandsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.customActionBar = null;
    target.tablayout = null;
    target.viewpagerMain = null;
    target.viewPager = null;
  }
}
