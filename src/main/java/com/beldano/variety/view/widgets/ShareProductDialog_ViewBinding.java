/*
 * Sets three view fields of a ShareProductDialog for ButterKnife and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, while the two-argument one
 * accepts any root view. Each lookup is required, so a missing id or mismatched view type fails at
 * bind time.
 */
package com.beldano.variety.view.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShareProductDialog_ViewBinding implements Unbinder {
  private ShareProductDialog target;

  public ShareProductDialog_ViewBinding(ShareProductDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareProductDialog_ViewBinding(ShareProductDialog target, View source) {
    this.target = target;

    target.iv_share_product_img = Utils.findRequiredViewAsType(source, R.id.iv_share_product_img, "field 'iv_share_product_img'", ImageView.class);
    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.ll_product_img = Utils.findRequiredViewAsType(source, R.id.ll_product_img, "field 'll_product_img'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareProductDialog target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share_product_img = null;
    target.iv_product_img = null;
    target.ll_product_img = null;
  }
}
