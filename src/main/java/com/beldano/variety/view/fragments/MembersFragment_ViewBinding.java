/*
 * Wires a MembersFragment's list and refresh-layout fields to views found by id under the given
 * root view, and nulls them on unbind, which may run only once.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MembersFragment_ViewBinding implements Unbinder {
  private MembersFragment target;

  public MembersFragment_ViewBinding(MembersFragment target, View view) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(view, R.id.recy_my_order, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MembersFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mRefreshLayout = null;
  }
}
