/*
 * Looks up eleven views by resource id under a root view and stores them in fields of a
 * UserDetailActivity, then clears those fields again on unbind. The constructor does all the
 * binding at once, and unbind may run only once per binding.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source or the view has another type; the
   * quoted string names the field in that error.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.ta_home_title = Utils.findRequiredViewAsType(source, R.id.ta_home_title, "field 'ta_home_title'", TextView.class);
    target.iv_ta_home_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_ta_home_user_icon, "field 'iv_ta_home_user_icon'", ImageView.class);
    target.iv_ta_home_user_name = Utils.findRequiredViewAsType(source, R.id.iv_ta_home_user_name, "field 'iv_ta_home_user_name'", TextView.class);
    target.iv_ta_home_user_mname = Utils.findRequiredViewAsType(source, R.id.iv_ta_home_user_mname, "field 'iv_ta_home_user_mname'", TextView.class);
    target.iv_ta_home_user_phone = Utils.findRequiredViewAsType(source, R.id.iv_ta_home_user_phone, "field 'iv_ta_home_user_phone'", TextView.class);
    target.iv_ta_home_update_tag = Utils.findRequiredViewAsType(source, R.id.iv_ta_home_update_tag, "field 'iv_ta_home_update_tag'", RelativeLayout.class);
    target.but_ta_home_user_send = Utils.findRequiredViewAsType(source, R.id.but_ta_home_user_send, "field 'but_ta_home_user_send'", RelativeLayout.class);
    target.but_ta_home_user_add = Utils.findRequiredViewAsType(source, R.id.but_ta_home_user_add, "field 'but_ta_home_user_add'", RelativeLayout.class);
    target.but_ta_home_user_del = Utils.findRequiredViewAsType(source, R.id.but_ta_home_user_del, "field 'but_ta_home_user_del'", RelativeLayout.class);
    // Only checked for presence, not cast, so the field stays a plain View.
    target.ta_home_line = Utils.findRequiredView(source, R.id.ta_home_line, "field 'ta_home_line'");
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding onto views after unbind.
    target.iv_title_back = null;
    target.ta_home_title = null;
    target.iv_ta_home_user_icon = null;
    target.iv_ta_home_user_name = null;
    target.iv_ta_home_user_mname = null;
    target.iv_ta_home_user_phone = null;
    target.iv_ta_home_update_tag = null;
    target.but_ta_home_user_send = null;
    target.but_ta_home_user_add = null;
    target.but_ta_home_user_del = null;
    target.ta_home_line = null;
  }
}
