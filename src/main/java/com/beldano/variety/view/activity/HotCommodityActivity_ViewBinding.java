/*
 * Binds the hot-commodity list screen's views: each constructor looks up the action bar, recycler
 * view and refresh view by id under a root view, checks their types and stores them in the
 * activity's fields, and unbind() clears those fields again.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class HotCommodityActivity_ViewBinding implements Unbinder {
  private HotCommodityActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  public HotCommodityActivity_ViewBinding(HotCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotCommodityActivity_ViewBinding(HotCommodityActivity target, View source) {
    this.target = target;

    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
  }

  @Override
  public void unbind() {
    HotCommodityActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
