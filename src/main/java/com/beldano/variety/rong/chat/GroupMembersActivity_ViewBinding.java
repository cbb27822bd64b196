/*
 * Fills five view fields of a GroupMembersActivity from a root view: the back icon, count text,
 * member grid and two text views used as buttons. unbind releases them. The one-argument
 * constructor searches the window's decor view.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // The lookups succeed only after a layout holding these ids has been placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.group_members_gv = Utils.findRequiredViewAsType(source, R.id.group_members_gv, "field 'group_members_gv'", NoScrollGridView.class);
    // btn_add and btn_del are typed as TextView, so the layout must declare each as a TextView or
    // a subclass, or the lookup throws.
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMembersActivity target = this.target;
    // Fails on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tv_number = null;
    target.group_members_gv = null;
    target.btn_add = null;
    target.btn_del = null;
  }
}
