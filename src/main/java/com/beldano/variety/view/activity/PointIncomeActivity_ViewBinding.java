/*
 * Binds PointIncomeActivity's title, total score, refresh layout and list views, and routes clicks
 * on the back view to the activity's onClick. Views are looked up under the decor view or a given
 * root and must exist with the expected types. The clicked view is kept in view7f090826 so that
 * unbind, after nulling the four fields, can detach its listener. unbind throws if it is called a
 * second time.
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

public class PointIncomeActivity_ViewBinding implements Unbinder {
  private PointIncomeActivity target;

  private View view7f090826;

  public PointIncomeActivity_ViewBinding(PointIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointIncomeActivity_ViewBinding(final PointIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PointIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.tvTotalScore = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
