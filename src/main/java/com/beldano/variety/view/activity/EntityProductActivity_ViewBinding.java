/*
 * Connects an EntityProductActivity to its views through ButterKnife. The constructor fills the
 * activity's title text, sliding tab layout and view pager fields from the source view.
 * Back-button clicks go through a debouncing listener to the activity's onClick. unbind clears
 * those three fields and the listener, after which this binding cannot be used again.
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

public class EntityProductActivity_ViewBinding implements Unbinder {
  private EntityProductActivity target;

  private View view7f090826;

  public EntityProductActivity_ViewBinding(EntityProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityProductActivity_ViewBinding(final EntityProductActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout lacking any of these views fails here rather than later.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntityProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
