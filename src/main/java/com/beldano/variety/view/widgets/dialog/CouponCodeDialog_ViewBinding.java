/*
 * Binds a CouponCodeDialog's coupon-code text view and sends both the cancel and confirm buttons
 * to the dialog's single onClick, which tells them apart by the clicked view. Views are looked up
 * under the given root, which by default is the dialog window's decor view. Each lookup is
 * required and throws if its view is missing. unbind clears the field and both listeners.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class CouponCodeDialog_ViewBinding implements Unbinder {
  private CouponCodeDialog target;

  /**
   * The button views are kept only so that unbind can remove their click listeners.
   */
  private View view7f090163;

  private View view7f09018a;

  public CouponCodeDialog_ViewBinding(CouponCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponCodeDialog_ViewBinding(final CouponCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090163 = view;
    // The debouncing listener drops repeated clicks made in quick succession, so onClick runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.tvCouponCode = null;

    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
