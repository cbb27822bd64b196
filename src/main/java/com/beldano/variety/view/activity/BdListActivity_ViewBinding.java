/*
 * Binds and clears the action bar, list and refresh view fields of BdListActivity for ButterKnife,
 * finding each view by id under a given root view.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class BdListActivity_ViewBinding implements Unbinder {
  private BdListActivity target;

  @UiThread
  public BdListActivity_ViewBinding(BdListActivity target) {
    // When only the activity is given, the lookups search its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdListActivity_ViewBinding(BdListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so a layout
    // lacking any of these three views fails here instead of at first use.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdListActivity target = this.target;
    // Nulling target first makes any repeat call throw. The fields are then nulled so the activity
    // no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
