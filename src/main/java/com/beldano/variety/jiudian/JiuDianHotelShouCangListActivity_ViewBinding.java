/*
 * Connects a JiuDianHotelShouCangListActivity to its views: it fills refreshlayout and
 * recyclerview_list from a source view and sends debounced taps on iv_title_back to the activity's
 * onClick. unbind clears both fields and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.beldano.variety.jiudian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JiuDianHotelShouCangListActivity_ViewBinding implements Unbinder {
  private JiuDianHotelShouCangListActivity target;

  private View view;

  public JiuDianHotelShouCangListActivity_ViewBinding(JiuDianHotelShouCangListActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JiuDianHotelShouCangListActivity_ViewBinding(final JiuDianHotelShouCangListActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    // Kept in this.view only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiuDianHotelShouCangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recyclerview_list = null;

    view.setOnClickListener(null);
    view = null;
  }
}
