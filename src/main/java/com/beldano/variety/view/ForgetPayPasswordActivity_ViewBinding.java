/*
 * Connects a ForgetPayPasswordActivity's views to its fields and click handler, then releases
 * them. The constructor looks up each required view by id under a root view, casts it, and stores
 * it on the activity. Four views get a debounced listener that forwards the clicked view to the
 * activity's onClick, which tells them apart by id. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind nulls every bound field and may run once.
 */
package com.beldano.variety.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPayPasswordActivity target;

  private View ivRegisterIconCodeView;

  private View tvRegisterNoteCodeView;

  private View ivTitleBackView;

  private View tvConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted
    // description names the field in that error.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.etTitle1 = Utils.findRequiredViewAsType(source, R.id.et_title_1, "field 'etTitle1'", EditText.class);
    target.etTitle2 = Utils.findRequiredViewAsType(source, R.id.et_title_2, "field 'etTitle2'", EditText.class);
    target.etTitle3 = Utils.findRequiredViewAsType(source, R.id.et_title_3, "field 'etTitle3'", EditText.class);
    target.etTitle4 = Utils.findRequiredViewAsType(source, R.id.et_title_4, "field 'etTitle4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_icon_code, "field 'ivRegisterIconCode' and method 'onClick'");
    target.ivRegisterIconCode = Utils.castView(view, R.id.iv_register_icon_code, "field 'ivRegisterIconCode'", ImageView.class);
    ivRegisterIconCodeView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_note_code, "field 'tvRegisterNoteCode' and method 'onClick'");
    target.tvRegisterNoteCode = Utils.castView(view, R.id.tv_register_note_code, "field 'tvRegisterNoteCode'", TextView.class);
    tvRegisterNoteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and confirm views have no field on the activity. They are kept only here so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.etTitle1 = null;
    target.etTitle2 = null;
    target.etTitle3 = null;
    target.etTitle4 = null;
    target.ivRegisterIconCode = null;
    target.tvRegisterNoteCode = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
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
