/*
 * Looks up the views of an ActionDetailActivity layout, stores them in the activity's fields, and
 * sends clicks on the back button and the online sign-up view to the activity's onClick. The
 * constructor does every lookup at once against a single root view. unbind later reverses that
 * work by clearing the activity's fields and detaching the two listeners. The binding holds the
 * target until unbind, which can succeed only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  private ActionDetailActivity target;

  /**
   * Kept only so unbind can detach the listener again; the activity itself gets no field for this
   * view.
   */
  private View titleBackView;

  private View onlineSignUpView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups below throw.
   */
  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionDetailActivity_ViewBinding(final ActionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_detail_icon, "field 'mActionIcon'", ImageView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_name, "field 'mActionTitle'", TextView.class);
    target.mActionContent = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_content, "field 'mActionContent'", TextView.class);
    target.mActionAddress = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_address, "field 'mActionAddress'", TextView.class);
    target.mActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_time, "field 'mActionTime'", TextView.class);
    target.mActionPhone = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_phone, "field 'mActionPhone'", TextView.class);
    target.mActionSponsor = Utils.findRequiredViewAsType(source, R.id.tv_action_detail_sponsor, "field 'mActionSponsor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    // The debouncing wrapper drops a second click that arrives before the first has been
    // dispatched, then forwards to the shared onClick, which receives the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_sign_up, "method 'onClick'");
    onlineSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActionDetailActivity target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of
    // touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mActionIcon = null;
    target.mActionTitle = null;
    target.mActionContent = null;
    target.mActionAddress = null;
    target.mActionTime = null;
    target.mActionPhone = null;
    target.mActionSponsor = null;

    // Removing the listeners drops the anonymous handlers that capture target, so these views no
    // longer keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    onlineSignUpView.setOnClickListener(null);
    onlineSignUpView = null;
  }
}
