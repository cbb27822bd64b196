/*
 * Connects AppStoreActivity's listview and ivBack fields to their views and clears them again in
 * unbind.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Binds the views of AppStoreActivity: the app list and the title's back button.
 */
public class AppStoreActivity_ViewBinding implements Unbinder {
  private AppStoreActivity target;

  public AppStoreActivity_ViewBinding(AppStoreActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AppStoreActivity_ViewBinding(AppStoreActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppStoreActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ivBack = null;
  }
}
