/*
 * Fills the JPSelectCityActivity view fields from a root view, which is the window's decor view
 * when only the activity is given. It also sends taps on the title back button to the activity's
 * onClick. unbind clears those fields and the back button's listener; titleBackView is kept only
 * for that purpose.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;

public class JPSelectCityActivity_ViewBinding implements Unbinder {
  private JPSelectCityActivity target;

  private View titleBackView;

  @UiThread
  public JPSelectCityActivity_ViewBinding(JPSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPSelectCityActivity_ViewBinding(final JPSelectCityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, and the error names the field from the
    // description text.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // Debouncing filters rapid repeated taps before the view is passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JPSelectCityActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootLayout = null;
    target.search_top_et = null;
    target.tv_search = null;

    // Detaching the listener releases the activity reference captured by the anonymous class.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
