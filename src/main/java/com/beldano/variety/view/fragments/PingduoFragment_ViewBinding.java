/*
 * Binds PingduoFragment's recycler, refresh layout and header from the inflated view into its
 * fields, and nulls them again on unbind. ButterKnife's findRequiredViewAsType fails if a view id
 * is absent or has the wrong type.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class PingduoFragment_ViewBinding implements Unbinder {
  private PingduoFragment target;

  public PingduoFragment_ViewBinding(PingduoFragment target, View source) {
    this.target = target;

    target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    PingduoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySpikeCart = null;
    target.refreshLayout = null;
    target.header = null;
  }
}
