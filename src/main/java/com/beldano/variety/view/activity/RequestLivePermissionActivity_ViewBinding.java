/*
 * Looks up the title text, the name and ID-card inputs and the ID-card image in a
 * RequestLivePermissionActivity's view tree and stores them into its fields. It also sends clicks
 * on the ID-card image, the back button and the submit button to the activity's single onClick.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any root it is given. unbind undoes all of this once: it nulls the activity fields, detaches the
 * three listeners and drops its own references.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class RequestLivePermissionActivity_ViewBinding implements Unbinder {
  private RequestLivePermissionActivity target;

  /**
   * Kept only so unbind can later detach the click listeners these views were given.
   */
  private View ivIdCardView;
  private View ivTitleBackView;
  private View tvSubmitView;

  public RequestLivePermissionActivity_ViewBinding(RequestLivePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestLivePermissionActivity_ViewBinding(final RequestLivePermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted text names the member in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'iv_id_card' and method 'onClick'");
    target.iv_id_card = Utils.castView(view, R.id.iv_id_card, "field 'iv_id_card'", ImageView.class);
    ivIdCardView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestLivePermissionActivity target = this.target;
    // A second call throws here instead of running on state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.et_name = null;
    target.et_id_card = null;
    target.iv_id_card = null;

    ivIdCardView.setOnClickListener(null);
    ivIdCardView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
