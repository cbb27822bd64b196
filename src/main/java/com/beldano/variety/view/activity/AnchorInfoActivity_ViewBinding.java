/*
 * Binds AnchorInfoActivity's title text to a field and attaches debounced click listeners to the
 * back button and two rows, all forwarding to the activity's onClick. The clickable views have no
 * activity fields, so only this binding holds them, and unbind uses those references to detach the
 * listeners.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class AnchorInfoActivity_ViewBinding implements Unbinder {
  private AnchorInfoActivity target;

  private View ivTitleBackView;

  private View rlLinkerView;

  private View rlScoreView;

  /**
   * Uses the window's decor view, so it must run after the activity has set its content view.
   */
  public AnchorInfoActivity_ViewBinding(AnchorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorInfoActivity_ViewBinding(final AnchorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Found with findRequiredView and not cast, since only a listener is attached; if the id is
    // missing, the message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_linker, "method 'onClick'");
    rlLinkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score, "method 'onClick'");
    rlScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if already unbound; otherwise clears mTitleText and removes all three listeners.
   */
  @Override
  public void unbind() {
    AnchorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlLinkerView.setOnClickListener(null);
    rlLinkerView = null;
    rlScoreView.setOnClickListener(null);
    rlScoreView = null;
  }
}
