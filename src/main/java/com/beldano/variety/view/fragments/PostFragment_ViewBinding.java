/*
 * Binds PostFragment's topic refresh layout and recycler view into its fields from the given view,
 * and clears them on unbind. A missing or mistyped view makes findRequiredViewAsType fail.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldano.variety.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  public PostFragment_ViewBinding(PostFragment target, View source) {
    this.target = target;

    target.topic_refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_refreshLayout, "field 'topic_refreshLayout'", RefreshLayout.class);
    target.recycle_topic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycle_topic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_refreshLayout = null;
    target.recycle_topic = null;
  }
}
