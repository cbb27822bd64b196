/*
 * Finds the factory screen's back and cart images, banner, find text, refresh layout, two
 * RecyclerViews and a NoScrollListView in a view tree and writes them into the activity's fields.
 * The activity is held until unbind, which empties the same eight fields and may succeed only
 * once.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollListView;

public class LoveFactoryActivity_ViewBinding implements Unbinder {
  private LoveFactoryActivity target;

  public LoveFactoryActivity_ViewBinding(LoveFactoryActivity target) {
    // Takes the decor view as the search root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoveFactoryActivity_ViewBinding(LoveFactoryActivity target, View source) {
    this.target = target;

    target.factory_iv_back = Utils.findRequiredViewAsType(source, R.id.factory_iv_back, "field 'factory_iv_back'", ImageView.class);
    target.iv_banner_factory = Utils.findRequiredViewAsType(source, R.id.iv_banner_factory, "field 'iv_banner_factory'", ImageView.class);
    target.recycle_factory_type = Utils.findRequiredViewAsType(source, R.id.recycle_factory_type, "field 'recycle_factory_type'", RecyclerView.class);
    // The field is bound as a NoScrollListView, so the view with this id in the layout must be
    // that class or the lookup fails.
    target.recycle_brand = Utils.findRequiredViewAsType(source, R.id.recycle_brand, "field 'recycle_brand'", NoScrollListView.class);
    target.recycle_consume_goods = Utils.findRequiredViewAsType(source, R.id.recycle_consume_goods, "field 'recycle_consume_goods'", RecyclerView.class);
    target.factory_iv_cart = Utils.findRequiredViewAsType(source, R.id.factory_iv_cart, "field 'factory_iv_cart'", ImageView.class);
    target.factory_tv_find = Utils.findRequiredViewAsType(source, R.id.factory_tv_find, "field 'factory_tv_find'", TextView.class);
    target.factory_consume_srl = Utils.findRequiredViewAsType(source, R.id.factory_consume_srl, "field 'factory_consume_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoveFactoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeated unbind stops at the check above.
    this.target = null;

    // After these lines the activity no longer references its views, and any later use of these
    // fields in the activity sees null.
    target.factory_iv_back = null;
    target.iv_banner_factory = null;
    target.recycle_factory_type = null;
    target.recycle_brand = null;
    target.recycle_consume_goods = null;
    target.factory_iv_cart = null;
    target.factory_tv_find = null;
    target.factory_consume_srl = null;
  }
}
