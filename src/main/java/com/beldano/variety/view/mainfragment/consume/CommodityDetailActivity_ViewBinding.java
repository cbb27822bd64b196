/*
 * Connects a CommodityDetailActivity to the views of its inflated layout. The constructors look up
 * each view by resource id and store it in the matching activity field, and unbind sets those
 * fields back to null. The one-argument constructor searches the activity's window decor view, so
 * it has to run after the content layout is in place; the two-argument form accepts any root view.
 * Every lookup is required, so a missing id or a view of another class stops binding with an
 * exception. Each binding can be unbound once.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meiko.banner.banner.HBanner;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.RegularListView;
import cn.qualerel.app.ui.widget.ratingbar.BaseRatingBar;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CommodityDetailActivity target;

  /**
   * Binds against the whole window, so every id below must exist somewhere in the layout the
   * activity has already set as its content.
   */
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one by one in the order below; if a lookup throws, the fields set before
   * it stay assigned, and no binding object is returned, so there is nothing to unbind.
   */
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType searches the hierarchy under source for the id and casts the result
    // to the given class; the quoted text names the field in the exception thrown when the view is
    // absent or has another class.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.headerCommodityDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.header_commodity_detail_bottom_layout, "field 'headerCommodityDetailBottomLayout'", LinearLayout.class);
    target.iv_notic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'iv_notic'", ImageView.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // The declared class is RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass of it, or the cast check fails.
    target.llCommodityComments = Utils.findRequiredViewAsType(source, R.id.ll_commodity_comments, "field 'llCommodityComments'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCout = Utils.findRequiredViewAsType(source, R.id.tv_cout, "field 'tvCout'", TextView.class);
    target.llBrank = Utils.findRequiredViewAsType(source, R.id.ll_brank, "field 'llBrank'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mallIvBack = Utils.findRequiredViewAsType(source, R.id.mall_iv_back, "field 'mallIvBack'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.tvSjs = Utils.findRequiredViewAsType(source, R.id.tv_sjs, "field 'tvSjs'", TextView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.llSj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'llSj'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.ivItemGoodCommentUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_good_comment_user_avatar, "field 'ivItemGoodCommentUserAvatar'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.tv_commodity_info_title = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_title, "field 'tv_commodity_info_title'", TextView.class);
    target.tv_commodity_info_market_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_market_price, "field 'tv_commodity_info_market_price'", TextView.class);
    target.tv_commodity_info_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_price, "field 'tv_commodity_info_price'", TextView.class);
    target.tv_commodity_info_courier = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_courier, "field 'tv_commodity_info_courier'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_content4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tv_content4'", TextView.class);
    target.tv_item_consume_push_comments = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments, "field 'tv_item_consume_push_comments'", TextView.class);
    target.tv_item_consume_push_comments_scale = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments_scale, "field 'tv_item_consume_push_comments_scale'", TextView.class);
    // The resource id webView_commodity differs from the field name, and the message quotes the
    // field, so a failure report says webView rather than the id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_commodity, "field 'webView'", WebView.class);
    // HBanner comes from a library; the lookup only checks that the found view is an instance of
    // that class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HBanner.class);
    target.layout_service = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layout_service'", RelativeLayout.class);
    target.layout_save = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'layout_save'", RelativeLayout.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    target.ll_evaluate_view = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view, "field 'll_evaluate_view'", LinearLayout.class);
    target.tv_commodity_comments_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_name, "field 'tv_commodity_comments_name'", TextView.class);
    target.tv_commodity_comments_msg = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_msg, "field 'tv_commodity_comments_msg'", TextView.class);
    target.ll_evaluate_view_notice = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view_notice, "field 'll_evaluate_view_notice'", RelativeLayout.class);
    target.ll_no_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'll_no_evaluate'", LinearLayout.class);
    // The rating widget is bound only by type here; its rating and listeners are left to the
    // activity.
    target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", BaseRatingBar.class);
    // Only the RecyclerView is found here; no adapter or layout manager is set by this binding.
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.tvMinBugNum = Utils.findRequiredViewAsType(source, R.id.tv_min_bug_num, "field 'tvMinBugNum'", TextView.class);
    target.layout_share_product = Utils.findRequiredViewAsType(source, R.id.layout_share_product, "field 'layout_share_product'", LinearLayout.class);
    // findRequiredView skips the cast, so line gets a plain View and any view class in the layout
    // is accepted for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // RegularListView is a project widget; like the others, the view must be that class or a
    // subclass.
    target.list_info = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'list_info'", RegularListView.class);
  }

  /**
   * Undoes the constructor by dropping the activity's references to its views; it touches nothing
   * in the views themselves.
   */
  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of writing nulls into the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even while the nulling below runs, another call sees the
    // binding as already released.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so view access must not
    // follow unbind.
    target.ivShop = null;
    target.tvShop = null;
    target.ivCar = null;
    target.tvCar = null;
    target.rlCar = null;
    target.ivService = null;
    target.tvService = null;
    target.headerCommodityDetailBottomLayout = null;
    target.iv_notic = null;
    target.flLine = null;
    target.llMoney = null;
    target.llCommodityComments = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvCout = null;
    target.llBrank = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mallIvBack = null;
    target.topLayout = null;
    target.tvSj = null;
    target.tvSjs = null;
    target.ivSj = null;
    target.llSj = null;
    target.tvShare = null;
    target.tvXl = null;
    target.tvKc = null;
    target.ivItemGoodCommentUserAvatar = null;
    target.titleLayout = null;
    target.layout_back = null;
    target.tv_commodity_info_title = null;
    target.tv_commodity_info_market_price = null;
    target.tv_commodity_info_price = null;
    target.tv_commodity_info_courier = null;
    target.tv_content1 = null;
    target.tv_content2 = null;
    target.tv_content3 = null;
    target.tv_content4 = null;
    target.tv_item_consume_push_comments = null;
    target.tv_item_consume_push_comments_scale = null;
    // Only the field is cleared; the WebView is not stopped or destroyed by this method.
    target.webView = null;
    target.banner = null;
    target.layout_service = null;
    target.layout_save = null;
    target.iv_save = null;
    target.tv_save = null;
    target.layout_shop = null;
    target.tv_shop_cart_submit = null;
    target.tv_add_cart = null;
    target.ll_evaluate_view = null;
    target.tv_commodity_comments_name = null;
    target.tv_commodity_comments_msg = null;
    target.ll_evaluate_view_notice = null;
    target.ll_no_evaluate = null;
    target.rb_evaluate = null;
    target.recyclerViewImages = null;
    target.tvMinBugNum = null;
    target.layout_share_product = null;
    target.line = null;
    target.list_info = null;
  }
}
