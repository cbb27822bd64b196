/*
 * Binds FightFragment's grid, refresh layout and header to the views with the matching ids when
 * constructed, and clears them again in unbind.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class FightFragment_ViewBinding implements Unbinder {
  private FightFragment target;

  public FightFragment_ViewBinding(FightFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a wrong type fails the binding here.
    target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    FightFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySpikeCart = null;
    target.refreshLayout = null;
    target.header = null;
  }
}
