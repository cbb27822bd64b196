/*
 * Looks up six views of a SuperMemberActivity by resource id and stores them in its fields, then
 * clears those fields again on unbind. A binding holds its target until unbind, and unbind can run
 * only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class SuperMemberActivity_ViewBinding implements Unbinder {
  private SuperMemberActivity target;

  public SuperMemberActivity_ViewBinding(SuperMemberActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperMemberActivity_ViewBinding(SuperMemberActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The field rvList takes the view with id recy_my_order, and that view must be a GridView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recy_my_order, "field 'rvList'", GridView.class);
    target.iv_img2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.ivTitleBack = null;
    target.layoutTop = null;
    target.ivImg = null;
    target.tvNext = null;
    target.rvList = null;
    target.iv_img2 = null;
  }
}
