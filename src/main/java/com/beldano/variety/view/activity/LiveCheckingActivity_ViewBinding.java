/*
 * Sends clicks on LiveCheckingActivity's btn_sure to toOnclick through a debouncing listener, and
 * removes that listener on unbind.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class LiveCheckingActivity_ViewBinding implements Unbinder {
  private LiveCheckingActivity target;

  private View btnSureView;

  public LiveCheckingActivity_ViewBinding(LiveCheckingActivity target) {
    // The lookup runs against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCheckingActivity_ViewBinding(final LiveCheckingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'toOnclick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCheckingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of detaching the listener again.
    this.target = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
