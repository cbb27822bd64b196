/*
 * Connects ExpressGrabDialog's view fields to views found by resource id under a source view,
 * which is the dialog window's decor view by default, and routes clicks on the close image to the
 * dialog's cancelOnclick through a debouncing listener. Construction must happen after the
 * dialog's content view is set, because every lookup is required and throws if its id is absent.
 * unbind reverses the wiring, and it clears the target first so that a second call fails.
 */
package com.beldano.variety.view.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ExpressGrabDialog_ViewBinding implements Unbinder {
  private ExpressGrabDialog target;

  private View ivCloseView;

  public ExpressGrabDialog_ViewBinding(ExpressGrabDialog target) {
    // Uses the whole window tree as the search root, so this works only once the window exists and
    // holds the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressGrabDialog_ViewBinding(final ExpressGrabDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'cancelOnclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the click listener after the target's field has been nulled.
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls cancelOnclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOnclick();
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOne11 = Utils.findRequiredViewAsType(source, R.id.iv_one11, "field 'ivOne11'", ImageView.class);
    target.ivOne12 = Utils.findRequiredViewAsType(source, R.id.iv_one12, "field 'ivOne12'", ImageView.class);
    target.ivOne13 = Utils.findRequiredViewAsType(source, R.id.iv_one13, "field 'ivOne13'", ImageView.class);
    target.ivOne14 = Utils.findRequiredViewAsType(source, R.id.iv_one14, "field 'ivOne14'", ImageView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressGrabDialog target = this.target;
    // A null target means unbind already ran, so repeat calls are rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvDialogTitle = null;
    target.tvMan = null;
    target.tvTime = null;
    target.ivOne11 = null;
    target.ivOne12 = null;
    target.ivOne13 = null;
    target.ivOne14 = null;
    target.tvJoin = null;
    target.tv_one = null;

    // Removing the listener releases the anonymous class, which holds the dialog through the
    // captured target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
