/*
 * Looks up seven views in the mall activity's layout by resource id and stores each one in a
 * matching field of the activity, then sets those same fields back to null on unbind. The
 * constructor does every lookup at once, so the layout must already be inflated into the
 * activity's window. The stored target marks whether the bindings are still live, and unbind
 * relies on it to reject a second call.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class AllianceMallActivity_ViewBinding implements Unbinder {
  private AllianceMallActivity target;

  public AllianceMallActivity_ViewBinding(AllianceMallActivity target) {
    // The window's decor view is the search root, so this constructor only finds the views after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public AllianceMallActivity_ViewBinding(AllianceMallActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or refers to a different widget type.
    target.mall_iv_back = Utils.findRequiredViewAsType(source, R.id.mall_iv_back, "field 'mall_iv_back'", ImageView.class);
    target.iv_banner_mall = Utils.findRequiredViewAsType(source, R.id.iv_banner_mall, "field 'iv_banner_mall'", ImageView.class);
    target.mall_iv_cart = Utils.findRequiredViewAsType(source, R.id.mall_iv_cart, "field 'mall_iv_cart'", ImageView.class);
    target.recycle_mall_push = Utils.findRequiredViewAsType(source, R.id.recycle_mall_push, "field 'recycle_mall_push'", NoScrollGridView.class);
    target.recycle_mall_new = Utils.findRequiredViewAsType(source, R.id.recycle_mall_new, "field 'recycle_mall_new'", NoScrollGridView.class);
    target.recycle_mall_like = Utils.findRequiredViewAsType(source, R.id.recycle_mall_like, "field 'recycle_mall_like'", MaxRecyclerView.class);
    target.mall_tv_find = Utils.findRequiredViewAsType(source, R.id.mall_tv_find, "field 'mall_tv_find'", TextView.class);
  }

  @Override
  public void unbind() {
    AllianceMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_iv_back = null;
    target.iv_banner_mall = null;
    target.mall_iv_cart = null;
    target.recycle_mall_push = null;
    target.recycle_mall_new = null;
    target.recycle_mall_like = null;
    target.mall_tv_find = null;
  }
}
