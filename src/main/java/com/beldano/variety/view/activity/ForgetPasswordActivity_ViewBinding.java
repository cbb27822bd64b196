/*
 * Binds ForgetPasswordActivity to its form views. The constructor stores the title, the account,
 * image-code, note-code and password inputs and two tappable views into activity fields. Four
 * views get a debouncing click listener, and all four forward to the same activity onClick, which
 * must tell them apart by the clicked view. Those four views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every activity field the constructor filled, and it
 * throws if called a second time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f091244;

  private View view7f09076e;

  private View view7f090826;

  private View view7f0911c2;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mForgetAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_forget_account_number, "field 'mForgetAccountNumber'", EditText.class);
    target.mForgetIconCode = Utils.findRequiredViewAsType(source, R.id.et_forget_icon_code, "field 'mForgetIconCode'", EditText.class);
    target.mForgetNoteCode = Utils.findRequiredViewAsType(source, R.id.et_forget_note_code, "field 'mForgetNoteCode'", EditText.class);
    // The note-code text view is both a bound field and a click source, so it is looked up once as
    // a plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_note_code, "field 'mForgetNoteTextCode' and method 'onClick'");
    target.mForgetNoteTextCode = Utils.castView(view, R.id.tv_forget_note_code, "field 'mForgetNoteTextCode'", TextView.class);
    view7f091244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'mForgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_icon_code, "field 'mForgetIcon' and method 'onClick'");
    target.mForgetIcon = Utils.castView(view, R.id.iv_forget_icon_code, "field 'mForgetIcon'", ImageView.class);
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and confirm buttons have no activity field, so the view is kept only in a field
    // here, which lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0911c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind already ran; clearing the target first makes any second call fail
    // here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mForgetAccountNumber = null;
    target.mForgetIconCode = null;
    target.mForgetNoteCode = null;
    target.mForgetNoteTextCode = null;
    target.mForgetPassword = null;
    target.mForgetIcon = null;

    // Each listener is removed before its reference is dropped, so the view stops holding a
    // callback into the activity.
    view7f091244.setOnClickListener(null);
    view7f091244 = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f0911c2.setOnClickListener(null);
    view7f0911c2 = null;
  }
}
