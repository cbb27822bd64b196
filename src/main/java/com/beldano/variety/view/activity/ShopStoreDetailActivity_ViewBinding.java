/*
 * Binds ShopStoreDetailActivity's SuperRecyclerView and iv_game image from the given root view
 * into its fields, and unbind sets both back to null. No click handlers are attached, so this
 * binding keeps no view references of its own.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.beldano.variety.R;

public class ShopStoreDetailActivity_ViewBinding implements Unbinder {
  private ShopStoreDetailActivity target;

  public ShopStoreDetailActivity_ViewBinding(ShopStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopStoreDetailActivity_ViewBinding(ShopStoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the stated
    // class.
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_view, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    target.iv_game = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'iv_game'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopStoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperRecyclerView = null;
    target.iv_game = null;
  }
}
