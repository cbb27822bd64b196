/*
 * Wires up the detail screen of PointMallDetailActivity: the constructor fetches forty-seven views
 * by resource id, checks each against its field's type and assigns it, and unbind nulls the same
 * forty-seven fields. The views include a web view, a banner, a rating bar, a recycler view and a
 * list view alongside plain text, image and layout views. The two lists must stay in step, because
 * a field bound in the constructor but left out of unbind keeps its view reachable after unbind.
 * The activity is held in target from construction until unbind, and unbind throws if that
 * reference is already gone.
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
import com.beldano.variety.view.widgets.ratingbar.BaseRatingBar;

public class PointMallDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity the fields are written into; it becomes null after unbind, which is how a repeat
   * unbind is detected.
   */
  private PointMallDetailActivity target;

  /**
   * Roots the lookups at the window's decor view, so it must run after the activity has set its
   * content; callers that already hold a root view can use the two-argument constructor instead.
   */
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must be found among the descendants of source, or construction throws before a
   * binding is returned.
   */
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target, View source) {
    this.target = target;

    // Lookups run one after another in this order; if one throws IllegalStateException because its
    // id is absent or its view has another class, the fields above are already set and those below
    // are untouched, leaving the activity partly bound.
    target.headerCommodityDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.header_commodity_detail_bottom_layout, "field 'headerCommodityDetailBottomLayout'", LinearLayout.class);
    target.iv_notic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'iv_notic'", ImageView.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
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
    // Field name and id differ here (webView from webView_commodity); the description string
    // carries the field name, so an error message names webView, not the id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_commodity, "field 'webView'", WebView.class);
    // HBanner and the rating bar below are checked by cast like the platform types, so the layout
    // must declare that class or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HBanner.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.ll_evaluate_view = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view, "field 'll_evaluate_view'", LinearLayout.class);
    target.tv_commodity_comments_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_name, "field 'tv_commodity_comments_name'", TextView.class);
    target.tv_commodity_comments_msg = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_msg, "field 'tv_commodity_comments_msg'", TextView.class);
    target.ll_evaluate_view_notice = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view_notice, "field 'll_evaluate_view_notice'", RelativeLayout.class);
    target.ll_no_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'll_no_evaluate'", LinearLayout.class);
    target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", BaseRatingBar.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.tvMinBugNum = Utils.findRequiredViewAsType(source, R.id.tv_min_bug_num, "field 'tvMinBugNum'", TextView.class);
    target.layout_share_product = Utils.findRequiredViewAsType(source, R.id.layout_share_product, "field 'layout_share_product'", LinearLayout.class);
    // Bound without a type, so line is held as a plain View and any view class with this id is
    // accepted; only a missing id fails.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.list_info = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'list_info'", RegularListView.class);
  }

  @Override
  public void unbind() {
    PointMallDetailActivity target = this.target;
    // A second call finds target already null and throws, so a caller that might unbind twice must
    // guard against it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity first, while the local copy is still used to
    // clear the fields below.
    this.target = null;

    // Nulls the fields set in the constructor, in the same order.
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
    // Only the reference is dropped; nothing here stops the WebView or the banner.
    target.webView = null;
    target.banner = null;
    target.tv_shop_cart_submit = null;
    target.ll_evaluate_view = null;
    target.tv_commodity_comments_name = null;
    target.tv_commodity_comments_msg = null;
    target.ll_evaluate_view_notice = null;
    target.ll_no_evaluate = null;
    target.rb_evaluate = null;
    target.recyclerViewImages = null;
    target.tvMinBugNum = null;
    target.layout_share_product = null;
    // Cleared like the typed fields even though it was bound as a plain View.
    target.line = null;
    target.list_info = null;
  }
}
