/*
 * Binds a CourseWarehouseDetailActivity's view fields to views found by id under a root view, and
 * sends clicks on the back icon to the activity's onClick through a debouncing listener. The
 * constructor does every lookup at once. unbind then clears the fields and the listener, and it
 * may run only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;

public class CourseWarehouseDetailActivity_ViewBinding implements Unbinder {
  private CourseWarehouseDetailActivity target;

  /**
   * Kept so that unbind can remove the listener it set on this view.
   */
  private View ivTitleBack;

  public CourseWarehouseDetailActivity_ViewBinding(CourseWarehouseDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseWarehouseDetailActivity_ViewBinding(CourseWarehouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_learn_indicator, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_learn_container, "field 'mViewPager'", ViewPager.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.ivPaidViewing = Utils.findRequiredViewAsType(source, R.id.iv_paid_viewing, "field 'ivPaidViewing'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlWatch = Utils.findRequiredViewAsType(source, R.id.rl_watch, "field 'rlWatch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseWarehouseDetailActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mTitleText = null;
    target.ivPaidViewing = null;
    target.ivIcon = null;
    target.rlWatch = null;

    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
  }
}
