/*
 * Links JPOrderActivity's view fields to the views in its layout and sends back-button clicks to
 * its onClick; unbind undoes both. The constructor looks up each id in the source view and assigns
 * the field. unbind may run once and clears every field and the click listener.
 */
package com.beldano.variety.jipiao;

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

public class JPOrderActivity_ViewBinding implements Unbinder {
  private JPOrderActivity target;

  /**
   * Back-button view kept so that unbind can detach the listener set on it.
   */
  private View view7f090826;

  @UiThread
  public JPOrderActivity_ViewBinding(JPOrderActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPOrderActivity_ViewBinding(final JPOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted field name goes into the message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mViewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // The debouncing listener ignores a click that arrives before it has re-armed after the
    // previous one, so a fast double tap reaches onClick once.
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
    JPOrderActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootLayout = null;
    target.img_title_right = null;
    target.search_top_et = null;
    target.tv_search = null;

    // Removing the listener drops its reference to the activity.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
