/*
 * Binds GlobeConturyActivity's action bar, recycler, SmartRefreshLayout and CustomView fields by
 * id from a source view, which defaults to the window's decor view. The refreshLayout field is
 * bound to the consume_srl id, not to an id of the same name. A missing view or one of the wrong
 * type raises an exception naming the field. unbind nulls all four fields and clears the target,
 * so a second call throws IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.autoview.CustomView;

public class GlobeConturyActivity_ViewBinding implements Unbinder {
  private GlobeConturyActivity target;

  public GlobeConturyActivity_ViewBinding(GlobeConturyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobeConturyActivity_ViewBinding(GlobeConturyActivity target, View source) {
    this.target = target;

    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.consumePushRecy = Utils.findRequiredViewAsType(source, R.id.consume_push_recy, "field 'consumePushRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.consumeScrollView = Utils.findRequiredViewAsType(source, R.id.consume_scrollView, "field 'consumeScrollView'", CustomView.class);
  }

  @Override
  public void unbind() {
    GlobeConturyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.consumePushRecy = null;
    target.refreshLayout = null;
    target.consumeScrollView = null;
  }
}
