/*
 * Looks up a FriendRemarkActivity's title-bar views and remark input by id and assigns them to its
 * fields, failing if a view is missing or mistyped. unbind clears the fields. No listeners are
 * bound here, so unbind has nothing to detach.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class FriendRemarkActivity_ViewBinding implements Unbinder {
  private FriendRemarkActivity target;

  public FriendRemarkActivity_ViewBinding(FriendRemarkActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendRemarkActivity_ViewBinding(FriendRemarkActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    target.ed_friend_remark = Utils.findRequiredViewAsType(source, R.id.ed_friend_remark, "field 'ed_friend_remark'", EditText.class);
  }

  @Override
  public void unbind() {
    FriendRemarkActivity target = this.target;
    // Throws on a repeated unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.mTitleText = null;
    target.mRightText = null;
    target.ed_friend_remark = null;
  }
}
