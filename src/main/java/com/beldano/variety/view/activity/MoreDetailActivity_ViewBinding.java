/*
 * Assigns MoreDetailActivity's action bar and content container fields from its layout and clears
 * them on unbind. There are no click handlers, so there are no listeners to detach. The
 * constructor without a source searches the window's decor view, so it belongs after the content
 * view is set.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class MoreDetailActivity_ViewBinding implements Unbinder {

  private MoreDetailActivity target;

  public MoreDetailActivity_ViewBinding(MoreDetailActivity target) {

    this(target, target.getWindow().getDecorView());
  }

  public MoreDetailActivity_ViewBinding(MoreDetailActivity target, View source) {

    this.target = target;

    // A missing id or a view of another type throws an IllegalStateException whose message names
    // the field.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {

    MoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.contentLayout = null;
  }
}
