/*
 * Looks up five views in the activity's view tree by resource id, casts each to its declared type
 * and stores it in a field of LoveFactoryTypeActivity, then clears those fields again on unbind.
 * The binding holds the activity from construction until unbind, and a second unbind on the same
 * binding throws.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.beldano.variety.view.widgets.autoview.SortingLayout;

public class LoveFactoryTypeActivity_ViewBinding implements Unbinder {
  private LoveFactoryTypeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the first lookup fails.
   */
  public LoveFactoryTypeActivity_ViewBinding(LoveFactoryTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveFactoryTypeActivity_ViewBinding(LoveFactoryTypeActivity target, View source) {
    this.target = target;

    target.type_iv_back = Utils.findRequiredViewAsType(source, R.id.type_iv_back, "field 'type_iv_back'", ImageView.class);
    target.type_tv_title = Utils.findRequiredViewAsType(source, R.id.type_tv_title, "field 'type_tv_title'", TextView.class);
    target.type_factory_banner = Utils.findRequiredViewAsType(source, R.id.type_factory_banner, "field 'type_factory_banner'", ImageView.class);
    target.sorting_layout = Utils.findRequiredViewAsType(source, R.id.sorting_layout, "field 'sorting_layout'", SortingLayout.class);
    target.recycle_type_factory = Utils.findRequiredViewAsType(source, R.id.recycle_type_factory, "field 'recycle_type_factory'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    LoveFactoryTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields makes any later unbind hit the null
    // check above and throw.
    this.target = null;

    target.type_iv_back = null;
    target.type_tv_title = null;
    target.type_factory_banner = null;
    target.sorting_layout = null;
    target.recycle_type_factory = null;
  }
}
