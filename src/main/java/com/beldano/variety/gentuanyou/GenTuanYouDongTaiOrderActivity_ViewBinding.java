/*
 * Binds GenTuanYouDongTaiOrderActivity: it looks up the title, tab layout, pager and root layout,
 * sends debounced clicks on the back icon to onClick, and undoes both in unbind, which may run
 * only once.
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

public class GenTuanYouDongTaiOrderActivity_ViewBinding implements Unbinder {
  private GenTuanYouDongTaiOrderActivity target;

  /**
   * Back icon, kept so that unbind can detach its listener.
   */
  private View view7f090826;

  public GenTuanYouDongTaiOrderActivity_ViewBinding(GenTuanYouDongTaiOrderActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouDongTaiOrderActivity_ViewBinding(final GenTuanYouDongTaiOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent or the view has another type.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouDongTaiOrderActivity target = this.target;
    // A cleared target marks the binding as used up; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootLayout = null;

    // Removing the listener drops its captured reference to the activity.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
