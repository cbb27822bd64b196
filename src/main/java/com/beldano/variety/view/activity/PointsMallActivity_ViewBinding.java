/*
 * Binds PointsMallActivity's action bar, grid list and pull-refresh view, looking each one up by
 * id under the decor view or a given root and failing if one is missing or has another type.
 * unbind nulls those three fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(PointsMallActivity target, View source) {
    this.target = target;

    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh view's id is refresh_layout, the same id as in the activity's @BindView
    // annotation.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
