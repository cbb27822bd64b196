/*
 * Binds an ExpressListDialogs's recycler view and title text view and wires the close button to
 * its cancelOnclick. Lookups run under the given root, the window's decor view by default, and
 * throw when a required view is absent. unbind sets both fields to null and removes the close
 * listener, and calling it again throws.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ExpressListDialogs_ViewBinding implements Unbinder {
  private ExpressListDialogs target;

  /**
   * The close button is kept so that unbind can detach its listener.
   */
  private View view7f090167;

  public ExpressListDialogs_ViewBinding(ExpressListDialogs target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressListDialogs_ViewBinding(final ExpressListDialogs target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_reason, "field 'recyclerView'", RecyclerView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // The clicked view is not passed on, because cancelOnclick takes no arguments.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'cancelOnclick'");
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpressListDialogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.tvDialogTitle = null;

    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
