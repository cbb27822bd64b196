/*
 * Binds JPShouCangListActivity's refresh layout and list to views under a root view, which is the
 * window's decor view by default. It also routes debounced taps on the title back button to
 * onClick. unbind clears the fields and detaches that listener, after which a second call throws.
 */
package com.beldano.variety.jipiao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JPShouCangListActivity_ViewBinding implements Unbinder {
  private JPShouCangListActivity target;

  private View titleBackView;

  @UiThread
  public JPShouCangListActivity_ViewBinding(JPShouCangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPShouCangListActivity_ViewBinding(final JPShouCangListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JPShouCangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recyclerview_list = null;

    // Removing the listener means the view stops referencing the activity captured by the
    // anonymous class.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
