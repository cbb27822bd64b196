/*
 * Binds the views of a group-detail layout to fields of GroupDetailActivity, then clears those
 * fields on unbind. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one takes any root view and assigns each field by resource id. The stored
 * target is the only state: it is set at construction and nulled by unbind, so each binding can be
 * unbound once.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GroupDetailActivity target;

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the found view is not of the given
    // class, and the quoted field name is used in that error message.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.group_members_gv = Utils.findRequiredViewAsType(source, R.id.group_members_gv, "field 'group_members_gv'", NoScrollGridView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_notice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tv_group_notice'", TextView.class);
    target.tv_group_my_nick = Utils.findRequiredViewAsType(source, R.id.tv_group_my_nick, "field 'tv_group_my_nick'", TextView.class);
    target.ll_group_clean_data = Utils.findRequiredViewAsType(source, R.id.ll_group_clean_data, "field 'll_group_clean_data'", TextView.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", TextView.class);
    target.ll_group_name = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    target.ll_group_remark = Utils.findRequiredViewAsType(source, R.id.ll_group_remark, "field 'll_group_remark'", LinearLayout.class);
    target.ll_group_nick = Utils.findRequiredViewAsType(source, R.id.ll_group_nick, "field 'll_group_nick'", LinearLayout.class);
    target.letTop = Utils.findRequiredViewAsType(source, R.id.letTop, "field 'letTop'", RelativeLayout.class);
    target.img_voice_switch = Utils.findRequiredViewAsType(source, R.id.img_voice_switch, "field 'img_voice_switch'", ImageView.class);
    target.img_top_chat = Utils.findRequiredViewAsType(source, R.id.img_top_chat, "field 'img_top_chat'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no reference to these views, and any later use of
    // the fields sees null.
    target.iv_title_back = null;
    target.group_members_gv = null;
    target.btn_add = null;
    target.btn_del = null;
    target.tv_more = null;
    target.tv_group_name = null;
    target.tv_group_notice = null;
    target.tv_group_my_nick = null;
    target.ll_group_clean_data = null;
    target.btn_logout = null;
    target.ll_group_name = null;
    target.ll_group_remark = null;
    target.ll_group_nick = null;
    target.letTop = null;
    target.img_voice_switch = null;
    target.img_top_chat = null;
  }
}
