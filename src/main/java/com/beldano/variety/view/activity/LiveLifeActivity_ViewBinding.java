/*
 * Binds LiveLifeActivity's title text, refresh layout and recycler view by id and sends
 * back-button clicks to its onClick method. unbind nulls the fields and detaches the click
 * listener.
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

public class LiveLifeActivity_ViewBinding implements Unbinder {
  private LiveLifeActivity target;

  private View ivTitleBackView;

  public LiveLifeActivity_ViewBinding(LiveLifeActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveLifeActivity_ViewBinding(final LiveLifeActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description string is used in the error thrown when the view is missing, so a failed
    // lookup names the method binding.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so onClick is not run twice by one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveLifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind again throws instead of running a
    // second time.
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener removes the reference from the back button to the activity held by
    // the anonymous class.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
