/*
 * Binds the title text and back-button image of MoreHotLiveActivity by finding each by id under a
 * root view and writing them into the activity's fields; unbind later nulls those fields. The
 * one-argument constructor uses the window's decor view as root, so the activity's layout must
 * already be set.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class MoreHotLiveActivity_ViewBinding implements Unbinder {
  private MoreHotLiveActivity target;

  public MoreHotLiveActivity_ViewBinding(MoreHotLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreHotLiveActivity_ViewBinding(MoreHotLiveActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreHotLiveActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.ivTitleBack = null;
  }
}
