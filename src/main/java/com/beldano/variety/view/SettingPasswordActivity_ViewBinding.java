/*
 * Binds a SettingPasswordActivity's view fields to views in its layout and sends clicks on four of
 * those views to the activity's onClick, using ButterKnife's helpers. The constructor looks up
 * each view by id, casts it to the field's type and assigns it on the activity. The four clickable
 * views are also kept in this object so their listeners can be removed later. unbind undoes this
 * exactly once: it nulls every field it set, detaches the four listeners, and throws on a repeated
 * call.
 */
package com.beldano.variety.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SettingPasswordActivity target;

  /**
   * Held, like the three view fields below, only so that unbind can detach the click listener
   * given to that view.
   */
  private View ivRegisterIconCodeView;

  private View tvRegisterNoteCodeView;

  private View ivTitleBackView;

  private View tvConfirmView;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given the listener.
    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.etTitle1 = Utils.findRequiredViewAsType(source, R.id.et_title_1, "field 'etTitle1'", EditText.class);
    target.etTitle2 = Utils.findRequiredViewAsType(source, R.id.et_title_2, "field 'etTitle2'", EditText.class);
    target.etTitle3 = Utils.findRequiredViewAsType(source, R.id.et_title_3, "field 'etTitle3'", EditText.class);
    target.etTitle4 = Utils.findRequiredViewAsType(source, R.id.et_title_4, "field 'etTitle4'", EditText.class);
    // The description names both the field and the method, and it appears in the exception thrown
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_register_icon_code, "field 'ivRegisterIconCode' and method 'onClick'");
    target.ivRegisterIconCode = Utils.castView(view, R.id.iv_register_icon_code, "field 'ivRegisterIconCode'", ImageView.class);
    ivRegisterIconCodeView = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onClick once. Each of the four listeners passes the tapped view on, so the
    // single onClick can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_note_code, "field 'tvRegisterNoteCode' and method 'onClick'");
    target.tvRegisterNoteCode = Utils.castView(view, R.id.tv_register_note_code, "field 'tvRegisterNoteCode'", TextView.class);
    tvRegisterNoteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    // line1 and line2 are bound as plain View, so findRequiredView is used and no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rlBg1 = Utils.findRequiredViewAsType(source, R.id.rl_bg1, "field 'rlBg1'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'rlBg2'", RelativeLayout.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title_0, "field 'tvTitle0'", TextView.class);
    target.etTitle0 = Utils.findRequiredViewAsType(source, R.id.et_title_0, "field 'etTitle0'", EditText.class);
    target.rlBg3 = Utils.findRequiredViewAsType(source, R.id.rl_bg3, "field 'rlBg3'", RelativeLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // A repeated unbind fails loudly instead of doing nothing, because target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound above, including the four clickable
    // ones.
    target.tvTitleText = null;
    target.etTitle1 = null;
    target.etTitle2 = null;
    target.etTitle3 = null;
    target.etTitle4 = null;
    target.ivRegisterIconCode = null;
    target.tvRegisterNoteCode = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.tvTitle1 = null;
    target.line1 = null;
    target.rlBg1 = null;
    target.tvTitle2 = null;
    target.line2 = null;
    target.rlBg2 = null;
    target.tvTitle0 = null;
    target.etTitle0 = null;
    target.rlBg3 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvConfirm = null;
    target.tv_forget = null;
    target.titleLayout = null;

    // Each anonymous listener captured the activity as target, so it is removed from its view
    // before the stored view reference is cleared.
    ivRegisterIconCodeView.setOnClickListener(null);
    ivRegisterIconCodeView = null;
    tvRegisterNoteCodeView.setOnClickListener(null);
    tvRegisterNoteCodeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
