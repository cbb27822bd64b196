/*
 * Assigns the refresh container and the topic list from a fragment's view to its fields. Unbind
 * drops both references and also the binding's own reference to the fragment.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldano.variety.R;

public class TopicContentFragment_ViewBinding implements Unbinder {
  private TopicContentFragment target;

  public TopicContentFragment_ViewBinding(TopicContentFragment target, View source) {
    this.target = target;

    // The check is against the RefreshLayout interface, so any view under this id that implements
    // it passes.
    target.topic_refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_refreshLayout, "field 'topic_refreshLayout'", RefreshLayout.class);
    target.recycle_topic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycle_topic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_refreshLayout = null;
    target.recycle_topic = null;
  }
}
