/*
 * Finds the coupon fragment's recycler, refresh layout and header by id in the inflated root and
 * assigns them to its fields, and unbind sets them back to null.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class LingQuanZhongXinFragment_ViewBinding implements Unbinder {
  private LingQuanZhongXinFragment target;

  public LingQuanZhongXinFragment_ViewBinding(LingQuanZhongXinFragment target, View source) {
    this.target = target;

    target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    LingQuanZhongXinFragment target = this.target;
    // A second unbind throws because the first one clears target. The fragment's null checks on
    // refreshLayout depend on these fields being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySpikeCart = null;
    target.refreshLayout = null;
    target.header = null;
  }
}
