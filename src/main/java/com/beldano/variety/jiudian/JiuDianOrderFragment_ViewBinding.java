/*
 * Binds the fragment's refresh layout and recycler view from its inflated view, and sets them to
 * null again on unbind. A second unbind throws because the target is cleared the first time.
 */
package com.beldano.variety.jiudian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JiuDianOrderFragment_ViewBinding implements Unbinder {
  private JiuDianOrderFragment target;

  public JiuDianOrderFragment_ViewBinding(JiuDianOrderFragment target, View source) {
    this.target = target;

    // Fails if either id is missing from the layout or has a different view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiuDianOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
