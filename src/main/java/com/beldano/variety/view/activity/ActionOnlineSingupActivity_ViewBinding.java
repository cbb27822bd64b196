/*
 * Binds the online sign-up form of ActionOnlineSingupActivity. Its title, the name, phone, ID card
 * and email inputs, and a sex RadioGroup are written into the activity's fields. The back and
 * submit views forward clicks to the activity's onClick. Construction must come before unbind,
 * which may run once and clears both the fields and the listeners.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ActionOnlineSingupActivity_ViewBinding implements Unbinder {
  private ActionOnlineSingupActivity target;

  private View titleBackView;

  private View submitView;

  /**
   * Searches from the decor view, so this must run after the activity has set its content.
   */
  public ActionOnlineSingupActivity_ViewBinding(ActionOnlineSingupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionOnlineSingupActivity_ViewBinding(final ActionOnlineSingupActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw, which stops binding before either
    // listener is attached.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mIdCard'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and submit share one onClick; the view passed as v is the only thing that tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_action_singup_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActionOnlineSingupActivity target = this.target;
    // A second unbind ends here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mName = null;
    target.mPhone = null;
    target.mIdCard = null;
    target.mEmail = null;
    target.mRadioGroup = null;

    // Detaching the listeners releases the reference to target that each handler captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
