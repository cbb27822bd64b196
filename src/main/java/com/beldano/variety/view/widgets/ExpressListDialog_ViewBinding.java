/*
 * Binds ExpressListDialog's recycler view, refresh layout and close image to views found by id
 * under a source view, which defaults to the dialog window's decor view. The close image's clicks
 * go to cancelOnclick through a debouncing listener. unbind nulls the bound fields and detaches
 * that listener. Every lookup is required, so this must run after the dialog's content view has
 * been set.
 */
package com.beldano.variety.view.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class ExpressListDialog_ViewBinding implements Unbinder {
  private ExpressListDialog target;

  private View ivCloseView;

  public ExpressListDialog_ViewBinding(ExpressListDialog target) {
    // Searches the whole window view tree, which only holds the dialog layout once content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressListDialog_ViewBinding(final ExpressListDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_reason, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'cancelOnclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Repeated taps in quick succession are collapsed, so dismiss is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpressListDialog target = this.target;
    // The target is cleared before the fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
