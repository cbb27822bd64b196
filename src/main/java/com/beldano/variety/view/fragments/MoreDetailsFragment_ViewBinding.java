/*
 * Wires seven view fields of a MoreDetailsFragment (list, refresh layout, header, date labels,
 * find label, background layout) to views found by id under the root view passed to the
 * constructor, and nulls them all on unbind. Each lookup is required and typed, so a missing id or
 * a view of the wrong class fails construction.
 */
package com.beldano.variety.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MoreDetailsFragment_ViewBinding implements Unbinder {
  private MoreDetailsFragment target;

  public MoreDetailsFragment_ViewBinding(MoreDetailsFragment target, View view) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(view, R.id.recy_my_order, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvDateStar = Utils.findRequiredViewAsType(view, R.id.tv_date_star, "field 'tvDateStar'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvFind = Utils.findRequiredViewAsType(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    MoreDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call throw rather than run
    // twice.
    this.target = null;

    target.rvList = null;
    target.mRefreshLayout = null;
    target.tvDateStar = null;
    target.tvDateEnd = null;
    target.tvFind = null;
    target.llBg = null;
    // Each field set in the constructor is nulled here, so a field added there needs a matching
    // line here to release its view.
    target.header = null;
  }
}
