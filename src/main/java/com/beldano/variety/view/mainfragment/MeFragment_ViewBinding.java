/*
 * Binds the recycler list and the refresh view of MeFragment from its layout, and clears both
 * fields on unbind, which may be called only once.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.consumePushRecy = Utils.findRequiredViewAsType(source, R.id.consume_push_recy, "field 'consumePushRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The target is checked and then cleared before the fields are reset, so repeated unbinding
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumePushRecy = null;
    target.refreshLayout = null;
  }
}
