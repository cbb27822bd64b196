/*
 * Puts views from the given source view into CollectGoodsFragment's list and refresh-layout
 * fields, and clears those fields again on unbind.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the collected goods list and its refresh layout.
 */
public class CollectGoodsFragment_ViewBinding implements Unbinder {
  private CollectGoodsFragment target;

  public CollectGoodsFragment_ViewBinding(CollectGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectGoodsFragment target = this.target;
    // A second unbind throws, because the first one set target to null before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
