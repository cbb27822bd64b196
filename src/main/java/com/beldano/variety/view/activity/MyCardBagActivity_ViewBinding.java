/*
 * Connects MyCardBagActivity to its title text, a RecyclerView, the SmartRefreshLayout and a back
 * button. Views are found by id under the supplied root, three are stored into activity fields,
 * and back-button clicks are forwarded to the activity's onClick. Each required lookup throws if
 * the id is missing or the view has the wrong type, so the layout must contain all four views.
 * unbind undoes every assignment once.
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

public class MyCardBagActivity_ViewBinding implements Unbinder {
  private MyCardBagActivity target;

  private View ivTitleBackView;

  public MyCardBagActivity_ViewBinding(MyCardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardBagActivity_ViewBinding(final MyCardBagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCardBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.tvTitleText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
