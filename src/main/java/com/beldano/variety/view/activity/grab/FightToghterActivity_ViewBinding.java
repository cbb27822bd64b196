/*
 * Finds the activity's action bar, tab layout and both view pagers by id, stores them in its
 * fields, and nulls those fields on unbind. It has to be constructed after the content view is
 * set, since the lookups search the window's views.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

public class FightToghterActivity_ViewBinding implements Unbinder {
  private FightToghterActivity target;

  /**
   * Uses the window's decor view as the root, so all four views must be in the activity's current
   * layout.
   */
  public FightToghterActivity_ViewBinding(FightToghterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FightToghterActivity_ViewBinding(FightToghterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change must
    // keep these ids and types.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FightToghterActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference set in the constructor, one for one.
    target.customActionBar = null;
    target.tablayout = null;
    target.viewpagerMain = null;
    target.viewPager = null;
  }
}
