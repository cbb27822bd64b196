/*
 * Binds twelve views of SthoreWalletActivity by resource id onto its fields, with no click
 * listeners; unbind nulls the same twelve fields. Every view is required, so a missing id or a
 * view of another type throws while binding. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class SthoreWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; null after unbind.
   */
  private SthoreWalletActivity target;

  public SthoreWalletActivity_ViewBinding(SthoreWalletActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SthoreWalletActivity_ViewBinding(SthoreWalletActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view's type does not match the field, and the
    // message names the field.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'currencyTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.llCz = Utils.findRequiredViewAsType(source, R.id.ll_cz, "field 'llCz'", LinearLayout.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.tvCh1 = Utils.findRequiredViewAsType(source, R.id.tv_ch1, "field 'tvCh1'", TextView.class);
    target.tvCh2 = Utils.findRequiredViewAsType(source, R.id.tv_ch2, "field 'tvCh2'", TextView.class);
    target.tvCh3 = Utils.findRequiredViewAsType(source, R.id.tv_ch3, "field 'tvCh3'", TextView.class);
  }

  @Override
  public void unbind() {
    SthoreWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled marks the binding as released.
    this.target = null;

    target.customActionBar = null;
    target.contentLayout = null;
    target.currencyTv = null;
    target.totalTv = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llCz = null;
    target.llTx = null;
    target.tvCh1 = null;
    target.tvCh2 = null;
    target.tvCh3 = null;
  }
}
