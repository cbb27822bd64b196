/*
 * Connects the title text, back icon, right-hand title text and name edit field of a
 * GroupNameActivity to its fields. unbind sets them to null so the activity stops holding the
 * views. Construction must come before unbind, which succeeds once.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GroupNameActivity_ViewBinding implements Unbinder {
  private GroupNameActivity target;

  public GroupNameActivity_ViewBinding(GroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameActivity_ViewBinding(GroupNameActivity target, View source) {
    this.target = target;

    // Field names differ from ids here: mTitleText maps to tv_title_text and mRightText maps to
    // tv_title_right. An error message would quote the field name, not the id.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupNameActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.iv_title_back = null;
    target.mRightText = null;
    target.ed_name = null;
  }
}
