/*
 * Looks up the fragment's recycler view, refresh layout and header in the inflated view, stores
 * them in its fields, and clears them on unbind; onCreateView's ButterKnife.bind call creates it
 * and onDestroyView calls unbind.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class FightFragmentWuWei_ViewBinding implements Unbinder {
  private FightFragmentWuWei target;

  public FightFragmentWuWei_ViewBinding(FightFragmentWuWei target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    FightFragmentWuWei target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once refreshLayout is null, the fragment's pending network callbacks return early.
    target.recySpikeCart = null;
    target.refreshLayout = null;
    target.header = null;
  }
}
