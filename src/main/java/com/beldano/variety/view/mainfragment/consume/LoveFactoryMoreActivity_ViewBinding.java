/*
 * Binds the back image and the RecyclerView of the more-factory-types screen into the activity's
 * fields from a view tree, and unbind sets both back to null. Unbind may succeed only once per
 * binding.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class LoveFactoryMoreActivity_ViewBinding implements Unbinder {
  private LoveFactoryMoreActivity target;

  public LoveFactoryMoreActivity_ViewBinding(LoveFactoryMoreActivity target) {
    // Searches the window's decor view, which holds the views only once the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoveFactoryMoreActivity_ViewBinding(LoveFactoryMoreActivity target, View source) {
    this.target = target;

    target.iv_love_factory_more_back = Utils.findRequiredViewAsType(source, R.id.iv_love_factory_more_back, "field 'iv_love_factory_more_back'", ImageView.class);
    target.recycle_love_factory_type_more = Utils.findRequiredViewAsType(source, R.id.recycle_love_factory_type_more, "field 'recycle_love_factory_type_more'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoveFactoryMoreActivity target = this.target;
    // Repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_love_factory_more_back = null;
    target.recycle_love_factory_type_more = null;
  }
}
