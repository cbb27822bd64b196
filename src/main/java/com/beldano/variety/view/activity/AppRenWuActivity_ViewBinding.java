/*
 * Binds eight views of a task-screen layout into fields of an AppRenWuActivity, and later clears
 * them. The constructor finds each id under a root view; unbind() nulls the fields and refuses a
 * second call.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

public class AppRenWuActivity_ViewBinding implements Unbinder {
  private AppRenWuActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public AppRenWuActivity_ViewBinding(AppRenWuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppRenWuActivity_ViewBinding(AppRenWuActivity target, View source) {
    this.target = target;

    // The RecyclerView is bound as the custom MaxRecyclerView class, so the layout must declare
    // that exact class or a subclass, or the lookup throws.
    target.entity_store_push_recy = Utils.findRequiredViewAsType(source, R.id.entity_store_push_recy, "field 'entity_store_push_recy'", MaxRecyclerView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.llGlod = Utils.findRequiredViewAsType(source, R.id.ll_glod, "field 'llGlod'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a repeated unbind() fails at the
    // check instead of running twice.
    AppRenWuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the activity.
    target.entity_store_push_recy = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivBack = null;
    target.tvGz = null;
    target.iv_bg = null;
    target.llGlod = null;
    target.llMoney = null;
  }
}
