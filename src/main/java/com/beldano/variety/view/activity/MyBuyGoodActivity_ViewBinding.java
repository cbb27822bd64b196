/*
 * Connects MyBuyGoodActivity to its title text, sliding tab strip, view pager and back button. The
 * constructor finds each view by id under a root view, assigns three of them to activity fields,
 * and routes back-button clicks to the activity's onClick through a debouncing listener. unbind
 * reverses all of this and may run only once.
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

public class MyBuyGoodActivity_ViewBinding implements Unbinder {
  private MyBuyGoodActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the back button is not stored on the
   * activity.
   */
  private View ivTitleBackView;

  public MyBuyGoodActivity_ViewBinding(MyBuyGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBuyGoodActivity_ViewBinding(final MyBuyGoodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession, so rapid taps on the
    // back button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyBuyGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
