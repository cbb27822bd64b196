/*
 * Looks up three list views in a fragment's inflated layout, stores them in the fragment's fields,
 * and clears those fields again on unbind. The constructor needs the root view that holds all
 * three ids, and unbind may run only once.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollListView;

public class NewsContentFragment_ViewBinding implements Unbinder {
  private NewsContentFragment target;

  public NewsContentFragment_ViewBinding(NewsContentFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.community_news_recycle_one = Utils.findRequiredViewAsType(source, R.id.community_news_recycle_one, "field 'community_news_recycle_one'", RecyclerView.class);
    target.community_news_recycle_two = Utils.findRequiredViewAsType(source, R.id.community_news_recycle_two, "field 'community_news_recycle_two'", NoScrollListView.class);
    target.community_news_recycle_three = Utils.findRequiredViewAsType(source, R.id.community_news_recycle_three, "field 'community_news_recycle_three'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    NewsContentFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.community_news_recycle_one = null;
    target.community_news_recycle_two = null;
    target.community_news_recycle_three = null;
  }
}
