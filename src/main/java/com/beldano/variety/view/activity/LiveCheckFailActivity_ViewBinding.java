/*
 * Binds LiveCheckFailActivity's fail-reason text view and sends clicks on btn_sure to its
 * toOnclick method through a debouncing listener.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class LiveCheckFailActivity_ViewBinding implements Unbinder {
  private LiveCheckFailActivity target;

  private View btnSureView;

  public LiveCheckFailActivity_ViewBinding(LiveCheckFailActivity target) {
    // Binding against the window's decor view means the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCheckFailActivity_ViewBinding(final LiveCheckFailActivity target, View source) {
    this.target = target;

    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'toOnclick'");
    // The button is kept so unbind can detach its listener, which holds the activity.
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
    LiveCheckFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailReason = null;

    // Removing the listener drops the last link from the button back to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
