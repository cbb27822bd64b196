/*
 * Connects a LingQuanZhongXinActivity to its layout by looking up the action bar, the tab layout,
 * both view pagers, the banner and the banner container by id and storing them in the activity's
 * fields. unbind sets all six back to null. No click listeners are attached here, so the activity
 * wires its own listeners in initView.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.MySlidingScaleTabLayout;

public class LingQuanZhongXinActivity_ViewBinding implements Unbinder {
  private LingQuanZhongXinActivity target;

  public LingQuanZhongXinActivity_ViewBinding(LingQuanZhongXinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class stops the binding with an
   * exception that names the field.
   */
  public LingQuanZhongXinActivity_ViewBinding(LingQuanZhongXinActivity target, View source) {
    this.target = target;

    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MySlidingScaleTabLayout.class);
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.bannerll = Utils.findRequiredViewAsType(source, R.id.bannerll, "field 'bannerll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LingQuanZhongXinActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.tablayout = null;
    target.viewpagerMain = null;
    target.viewPager = null;
    target.banner = null;
    target.bannerll = null;
  }
}
