/*
 * Looks up the back icon, count text and member grid of a GroupDeteleMembersActivity by resource
 * id, stores them in the activity's fields and sets them back to null in unbind. The one-argument
 * constructor searches the window's decor view, while the other accepts any root view.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class GroupDeteleMembersActivity_ViewBinding implements Unbinder {
  private GroupDeteleMembersActivity target;

  public GroupDeteleMembersActivity_ViewBinding(GroupDeteleMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDeteleMembersActivity_ViewBinding(GroupDeteleMembersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the quoted field.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.group_members_gv = Utils.findRequiredViewAsType(source, R.id.group_members_gv, "field 'group_members_gv'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    GroupDeteleMembersActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tv_number = null;
    target.group_members_gv = null;
  }
}
