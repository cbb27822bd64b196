/*
 * Finds the fragment's tab strip and view pager inside the supplied root view and stores them in
 * the fragment's fields. unbind later clears both fields. The constructor must run before unbind,
 * and unbind works only once per instance.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beldano.variety.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    // Required lookup: it throws if the root view has no view with this id or that view is of
    // another type. The quoted text names the field in that error.
    target.topic_tab = Utils.findRequiredViewAsType(source, R.id.topic_tab, "field 'topic_tab'", TabLayout.class);
    target.topic_fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.topic_fragmentViewPager, "field 'topic_fragmentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind finds target already nulled by the first and fails here, so the fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_tab = null;
    target.topic_fragmentViewPager = null;
  }
}
