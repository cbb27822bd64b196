/*
 * Finds the nine views GrabListActivity uses by resource id and stores each in the activity's
 * matching field; unbind sets those fields back to null. All lookups happen in the constructor.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GrabListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a cleared binding.
   */
  private GrabListActivity target;

  public GrabListActivity_ViewBinding(GrabListActivity target) {
    // Searches the whole window through its decor view, so this must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public GrabListActivity_ViewBinding(GrabListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // field name is what the error message reports.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    GrabListActivity target = this.target;
    // A second unbind finds target already null and fails instead of quietly repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.tvChange = null;
    target.header = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvState = null;
  }
}
