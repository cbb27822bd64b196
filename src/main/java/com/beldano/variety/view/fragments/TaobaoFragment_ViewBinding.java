/*
 * Assigns TaobaoFragment's three bound view fields from views found by id in the inflated layout,
 * and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class TaobaoFragment_ViewBinding implements Unbinder {
  private TaobaoFragment target;

  public TaobaoFragment_ViewBinding(TaobaoFragment target, View source) {
    this.target = target;

    target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    TaobaoFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySpikeCart = null;
    target.refreshLayout = null;
    target.header = null;
  }
}
