/*
 * Binds the back icon, recycler view and search view of a GroupListActivity from a root view into
 * the activity's fields, and nulls them in unbind. Binding must come first, and unbind succeeds
 * only once.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.recy_view = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recy_view'", RecyclerView.class);
    // findRequiredView is used because the field needs only a View, so this lookup checks that the
    // id exists but does no type check.
    target.ll_search = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search'");
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.iv_title_back = null;
    target.recy_view = null;
    target.ll_search = null;
  }
}
