/*
 * Connects a JPOrderFragment to its refresh layout and recycler view, both found under a given
 * root view, and later clears those two references through unbind.
 */
package com.beldano.variety.jipiao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JPOrderFragment_ViewBinding implements Unbinder {
  private JPOrderFragment target;

  @UiThread
  public JPOrderFragment_ViewBinding(JPOrderFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a SmartRefreshLayout, and the
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JPOrderFragment target = this.target;
    // A second unbind call fails here, because the first one already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
