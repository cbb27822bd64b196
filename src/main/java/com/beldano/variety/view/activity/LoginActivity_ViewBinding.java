/*
 * Binds the login screen's views to LoginActivity fields and wires six clickable views to the
 * activity's single onClick, which tells them apart by the view passed in. The six are the back
 * arrow, tv_login, forget-password, tv_register_protocol, tv_yinsi_protocol and tv_login_register.
 * The constructor resolves every id under the source view and fails fast with an exception if any
 * id is missing. unbind reverses this once: it nulls the activity's view fields, then detaches
 * each listener through the views saved in this class.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as the already-cleared state.
   */
  private LoginActivity target;

  /**
   * Every view with a listener is saved here, including those with no activity field, because
   * unbind needs them after the target is released.
   */
  private View viewIvTitleBack;

  private View viewTvLogin;

  private View viewTvLoginForgetPassword;

  private View viewTvRegisterProtocol;

  private View viewTvYinsiProtocol;

  private View viewTvLoginRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // This one id supplies both the mBackImage field and a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mBackImage' and method 'onClick'");
    target.mBackImage = Utils.castView(view, R.id.iv_title_back, "field 'mBackImage'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_login_account_number, "field 'mAccountNumber'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPassword'", EditText.class);
    target.mRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'mRememberPassword'", CheckBox.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.cb_register_check_box = Utils.findRequiredViewAsType(source, R.id.cb_register_check_box, "field 'cb_register_check_box'", CheckBox.class);
    // tv_login has no activity field, only its click binding, so viewTvLogin is the sole reference
    // used to unbind it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with tv_login, these remaining ids are bound only for clicks, and each saved view lets
    // unbind reach its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "method 'onClick'");
    viewTvLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
    viewTvRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_protocol, "method 'onClick'");
    viewTvYinsiProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mBackImage = null;
    target.mAccountNumber = null;
    target.mPassword = null;
    target.mRememberPassword = null;
    target.rootLayout = null;
    target.cb_register_check_box = null;

    // Each anonymous listener captures the activity, so every listener is set to null before its
    // saved view reference is dropped.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLoginForgetPassword.setOnClickListener(null);
    viewTvLoginForgetPassword = null;
    viewTvRegisterProtocol.setOnClickListener(null);
    viewTvRegisterProtocol = null;
    viewTvYinsiProtocol.setOnClickListener(null);
    viewTvYinsiProtocol = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
  }
}
