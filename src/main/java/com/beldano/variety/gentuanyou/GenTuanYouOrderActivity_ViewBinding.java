/*
 * Fills the four view fields of GenTuanYouOrderActivity from a root view and forwards clicks on
 * the back icon to the activity's onClick. unbind undoes both steps. The back icon is kept in this
 * binding's own field because the activity stores no reference to it, yet its listener still has
 * to be removed.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;

public class GenTuanYouOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value makes a second unbind throw.
   */
  private GenTuanYouOrderActivity target;

  private View view7f090826;

  public GenTuanYouOrderActivity_ViewBinding(GenTuanYouOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouOrderActivity_ViewBinding(final GenTuanYouOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // Debounced, so two quick taps on the back icon call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootLayout = null;

    // Detaching the listener releases the anonymous listener object, which holds the activity.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
