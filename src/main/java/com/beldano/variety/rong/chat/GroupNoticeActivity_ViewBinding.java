/*
 * Binds the title-bar views and the notice input of a GroupNoticeActivity to its fields, and nulls
 * those fields again when unbind runs. The activity reference lives only between construction and
 * the first unbind. Afterwards the binding is spent, and a second unbind throws instead of
 * clearing anything twice.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  /**
   * Passes the decor view as the search root, which requires the activity's content view to be set
   * first.
   */
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    // Every id here is required: a missing id or a view of another class makes construction fail.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    target.ed_notice = Utils.findRequiredViewAsType(source, R.id.ed_notice, "field 'ed_notice'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the target is reachable only through the local variable used below.
    this.target = null;

    target.mTitleText = null;
    target.iv_title_back = null;
    target.mRightText = null;
    target.ed_notice = null;
  }
}
