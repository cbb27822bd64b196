/*
 * Wires the shipping address screen's views into ShippingAddressActivity. The constructor looks up
 * four required views by id and stores them in the activity's fields. It also attaches debounced
 * click listeners to the back icon and the add-address text, and both forward to the activity's
 * single onClick. unbind reverses all of this and works once per binding, because a second call
 * finds target null and throws.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.swipemenu.SwipeMenuListView;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as already cleared.
   */
  private ShippingAddressActivity target;

  /**
   * Reference to the back icon, kept only so unbind can detach its listener.
   */
  private View view2131231242;

  private View view2131231164;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", SwipeMenuListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231242 = view;
    // Both listeners call the same onClick, so the activity tells the two views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shipping_address, "method 'onClick'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mListView = null;
    target.rootLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
  }
}
