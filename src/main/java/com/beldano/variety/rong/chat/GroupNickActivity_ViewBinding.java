/*
 * Finds the title-bar views and the nick input in a GroupNickActivity's view tree and stores them
 * in the activity's fields. unbind later sets those fields back to null. The binding holds the
 * activity only until unbind, so unbind works once and any further call throws.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GroupNickActivity_ViewBinding implements Unbinder {
  private GroupNickActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this constructor runs.
   */
  public GroupNickActivity_ViewBinding(GroupNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNickActivity_ViewBinding(GroupNickActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and names the quoted
    // field in the error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    target.ed_nick = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'ed_nick'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields sends a repeat call into the check above.
    this.target = null;

    target.mTitleText = null;
    target.iv_title_back = null;
    target.mRightText = null;
    target.ed_nick = null;
  }
}
