/*
 * Finds sixteen required views of a ShopCommentActivity, including a RecyclerView, a
 * BaseRatingBar, a header RelativeLayout and four TextView/FrameLayout pairs, and assigns each to
 * the matching activity field. The constructor performs every lookup at once, so a layout lacking
 * any of these ids fails immediately instead of leaving a null field. unbind reverses this by
 * setting each of the same fields to null and can be called only once, since the first call
 * discards the stored target.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.ratingbar.BaseRatingBar;

public class ShopCommentActivity_ViewBinding implements Unbinder {
  private ShopCommentActivity target;

  /**
   * Searches from the window's decor view, which only contains the screen's views once the
   * activity's content view has been set.
   */
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds all sixteen ids; the target keeps no reference to
   * source itself.
   */
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target, View source) {
    this.target = target;

    // Each call throws if its id is not under source or the found view cannot be cast to the given
    // class, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyclerView'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", BaseRatingBar.class);
    target.tvShopFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_follow_number, "field 'tvShopFollowNumber'", TextView.class);
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    target.shopDetailTopLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_top_layout, "field 'shopDetailTopLayout'", RelativeLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", FrameLayout.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.flBad = Utils.findRequiredViewAsType(source, R.id.fl_bad, "field 'flBad'", FrameLayout.class);
    target.tvHasImags = Utils.findRequiredViewAsType(source, R.id.tv_has_imags, "field 'tvHasImags'", TextView.class);
    target.flHasImags = Utils.findRequiredViewAsType(source, R.id.fl_has_imags, "field 'flHasImags'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw IllegalStateException rather than silently doing
    // nothing.
    ShopCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the same sixteen assigned in the constructor; one that is added
    // there without being cleared here would keep its view referenced after unbind.
    target.recyclerView = null;
    target.tvShopName = null;
    target.rbShop = null;
    target.tvShopFollowNumber = null;
    target.tvShopContent = null;
    target.shopDetailTopLayout = null;
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvAll = null;
    target.flAll = null;
    target.tvGood = null;
    target.flGood = null;
    target.tvBad = null;
    target.flBad = null;
    target.tvHasImags = null;
    target.flHasImags = null;
  }
}
