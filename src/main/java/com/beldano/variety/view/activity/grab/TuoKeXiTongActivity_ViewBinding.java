/*
 * Binds the category screen's action bar, tab layout and two pagers from the layout under a root
 * view, and clears them on unbind. The single-argument constructor searches the activity window's
 * decor view. Each lookup is required and throws if the id is missing or the view has another
 * type. unbind nulls the stored target first, so a second call throws.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

public class TuoKeXiTongActivity_ViewBinding implements Unbinder {
  private TuoKeXiTongActivity target;

  @UiThread
  public TuoKeXiTongActivity_ViewBinding(TuoKeXiTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuoKeXiTongActivity_ViewBinding(TuoKeXiTongActivity target, View source) {
    this.target = target;

    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuoKeXiTongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.tablayout = null;
    target.viewpagerMain = null;
    target.viewPager = null;
  }
}
