/*
 * Wires MenPiaoOrderActivity's annotated fields and its back-button handler to views in a layout
 * tree, and undoes that wiring. The constructor looks up each bound id, casts the view to the
 * field's type, and stores it in the activity. It also attaches a debouncing click listener to the
 * back icon that forwards to target.onClick. unbind clears those fields and detaches the listener,
 * and it may run only once.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MenPiaoOrderActivity_ViewBinding implements Unbinder {
  private MenPiaoOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View view7f090826;

  @UiThread
  public MenPiaoOrderActivity_ViewBinding(MenPiaoOrderActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity's
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenPiaoOrderActivity_ViewBinding(final MenPiaoOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type makes it throw an exception that
    // names the field in its message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before passing
    // one on to target.onClick.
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
    MenPiaoOrderActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootLayout = null;
    target.img_title_right = null;
    target.search_top_et = null;
    target.tv_search = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
