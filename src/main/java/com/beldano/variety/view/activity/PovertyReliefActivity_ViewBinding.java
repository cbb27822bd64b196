/*
 * Binds PovertyReliefActivity's title text, refresh layout and list, and sends clicks on the back
 * view to the activity's onClick through a debouncing listener. Lookups run under the decor view
 * or a given root and throw when a view is missing or has the wrong type. The back view is held in
 * view7f090826 so that unbind can remove its listener after nulling the three fields; unbind fails
 * on a second call.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class PovertyReliefActivity_ViewBinding implements Unbinder {
  private PovertyReliefActivity target;

  private View view7f090826;

  public PovertyReliefActivity_ViewBinding(PovertyReliefActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PovertyReliefActivity_ViewBinding(final PovertyReliefActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Unlike the points income screen, this screen's refresh layout and list use the lowercase ids
    // refreshlayout and recyclerview.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PovertyReliefActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
