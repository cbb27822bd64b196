/*
 * Binds seven views of AppNewPeopleActivity's layout to its fields by id, with no click handling.
 * With no listeners to detach, the binding keeps no view references of its own and unbind only
 * clears the activity's fields.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class AppNewPeopleActivity_ViewBinding implements Unbinder {
  private AppNewPeopleActivity target;

  /**
   * Uses the window's decor view, so it must run after the activity has set its content view or
   * the required lookups throw.
   */
  public AppNewPeopleActivity_ViewBinding(AppNewPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppNewPeopleActivity_ViewBinding(AppNewPeopleActivity target, View source) {
    this.target = target;

    // The view at this id must be a MaxRecyclerView or a subclass of it, or the required lookup
    // throws and names the field.
    target.entity_store_push_recy = Utils.findRequiredViewAsType(source, R.id.entity_store_push_recy, "field 'entity_store_push_recy'", MaxRecyclerView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvLq = Utils.findRequiredViewAsType(source, R.id.tv_lq, "field 'tvLq'", TextView.class);
  }

  /**
   * The first call releases the fields; a second throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    AppNewPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entity_store_push_recy = null;
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.ivBg = null;
    target.tvLq = null;
  }
}
