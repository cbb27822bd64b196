/*
 * Fills MineCouPonActivity's title, tab strip and pager fields from its layout and sends
 * back-arrow taps to onClick, and unbind reverses both. Unlike the other views, the back arrow is
 * only a click target. It is held in titleBackView and never assigned to an activity field.
 * Lookups throw if a required id is missing or has the wrong type, and unbind throws if it is
 * called twice.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;

public class MineCouPonActivity_ViewBinding implements Unbinder {
  private MineCouPonActivity target;

  private View titleBackView;

  public MineCouPonActivity_ViewBinding(MineCouPonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCouPonActivity_ViewBinding(final MineCouPonActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Only the method is bound to this view, so the description used in a lookup failure names
    // just onClick.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineCouPonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
