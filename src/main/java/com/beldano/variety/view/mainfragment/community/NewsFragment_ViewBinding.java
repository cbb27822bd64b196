/*
 * Binds a fragment's tab strip and view pager from its root view into the fragment's fields, and
 * nulls them on unbind so the fragment keeps no view references. Each binding object allows one
 * unbind call.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beldano.variety.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.news_tab = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'news_tab'", TabLayout.class);
    target.news_fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.news_fragmentViewPager, "field 'news_fragmentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.news_tab = null;
    target.news_fragmentViewPager = null;
  }
}
