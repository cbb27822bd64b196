/*
 * Connects ModifyNicknameActivity's title, right-hand title text and name input fields. Taps on
 * both the right-hand text and the back arrow go to the single onClick, which receives the tapped
 * view so it can tell them apart. Each clickable view is kept in its own field so unbind can strip
 * its listener. unbind nulls target before anything else, so a repeat call throws instead of
 * clearing twice.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {

  private ModifyNicknameActivity target;

  private View tvTitleRightView;

  private View titleBackView;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {

    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {

    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EditText.class);
    // The local variable is reused for the second clickable view, and its earlier value is already
    // saved in tvTitleRightView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {

    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRightText = null;
    target.mUserName = null;

    // Both listeners must be removed, since each view otherwise keeps a reference to the activity
    // through its anonymous listener.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
