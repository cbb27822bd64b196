/*
 * Finds the action bar, RecyclerView and CoolRefreshView of a RewardDbListActivity by id and
 * stores them into its fields. It searches the window's decor view unless another root is passed,
 * and unbind nulls the fields again.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class RewardDbListActivity_ViewBinding implements Unbinder {
  private RewardDbListActivity target;

  public RewardDbListActivity_ViewBinding(RewardDbListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDbListActivity_ViewBinding(RewardDbListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is of
    // another type.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
  }

  @Override
  public void unbind() {
    RewardDbListActivity target = this.target;
    // unbind works once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
