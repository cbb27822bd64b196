/*
 * Fills the JPQueRenActivity view fields from a root view and sends taps on the title back button
 * to the activity's onClick; unbind reverses both steps. The one-argument constructor uses the
 * activity window's decor view as that root. titleBackView is kept only so that unbind can detach
 * its click listener.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JPQueRenActivity_ViewBinding implements Unbinder {
  private JPQueRenActivity target;

  private View titleBackView;

  @UiThread
  public JPQueRenActivity_ViewBinding(JPQueRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPQueRenActivity_ViewBinding(final JPQueRenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the root or the view has a different type. A
    // layout that lacks any of these ids therefore fails at bind time rather than later on first
    // use.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.baoxiao_info_ll = Utils.findRequiredViewAsType(source, R.id.baoxiao_info_ll, "field 'baoxiao_info_ll'", LinearLayout.class);
    target.xingchengdan_price_tv = Utils.findRequiredViewAsType(source, R.id.xingchengdan_price_tv, "field 'xingchengdan_price_tv'", TextView.class);
    target.shoujianren_et = Utils.findRequiredViewAsType(source, R.id.shoujianren_et, "field 'shoujianren_et'", EditText.class);
    target.fapiao_diqu_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv'", TextView.class);
    target.fapiao_address_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_address_tv, "field 'fapiao_address_tv'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener filters rapid repeated taps before it passes the tapped view on to
    // onClick.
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
    JPQueRenActivity target = this.target;
    // Unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.baoxiao_info_ll = null;
    target.xingchengdan_price_tv = null;
    target.shoujianren_et = null;
    target.fapiao_diqu_tv = null;
    target.fapiao_address_tv = null;
    target.phone_et = null;
    target.recyclerview = null;

    // Removing the listener drops the anonymous class that holds the activity, so this view no
    // longer keeps the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
