/*
 * Binds the address form of AddShippingAddressActivity. The title and area text, the name, phone,
 * detail-address and code inputs, and a default-address MCheckBox go into the activity's fields.
 * Three views have clicks only: back, the area container and confirm, and each forwards to the
 * activity's onClick. unbind, callable once, reverses the seven field assignments and removes the
 * three listeners.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.MCheckBox;

public class AddShippingAddressActivity_ViewBinding implements Unbinder {
  private AddShippingAddressActivity target;

  private View titleBackView;

  private View areaContainerView;

  private View confirmAddressView;

  /**
   * Uses the decor view as the root, so the layout must already be inflated into the window.
   */
  public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_where_address, "field 'mAddress'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mDetailAddress'", EditText.class);
    // This field keeps the name et_code, and the assignment refers to it directly, so a rename in
    // the activity has to be mirrored here.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The type check is against the app's MCheckBox, so the layout must declare that class or a
    // subclass for this id, or binding throws.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_default_address, "field 'mCheckBox'", MCheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The area container has no field; only this binding's reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_address_area_container, "method 'onClick'");
    areaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_address, "method 'onClick'");
    confirmAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddShippingAddressActivity target = this.target;
    // Fails on a repeated call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mAddress = null;
    target.mName = null;
    target.mPhone = null;
    target.mDetailAddress = null;
    target.et_code = null;
    target.mCheckBox = null;

    // Clearing each listener frees the captured target before the view references are dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    areaContainerView.setOnClickListener(null);
    areaContainerView = null;
    confirmAddressView.setOnClickListener(null);
    confirmAddressView = null;
  }
}
