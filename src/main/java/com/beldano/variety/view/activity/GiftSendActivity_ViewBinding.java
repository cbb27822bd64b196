/*
 * Binds GiftSendActivity's back button, title text, right title text and SuperRecyclerView by id
 * from a source view, and nulls them on unbind. Without an explicit source, the window's decor
 * view is searched. A missing view or one of the wrong type raises an exception naming the field.
 * Calling unbind twice throws IllegalStateException, because the first call clears the target.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.beldano.variety.R;

public class GiftSendActivity_ViewBinding implements Unbinder {
  private GiftSendActivity target;

  public GiftSendActivity_ViewBinding(GiftSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftSendActivity_ViewBinding(GiftSendActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_view, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.mSuperRecyclerView = null;
  }
}
