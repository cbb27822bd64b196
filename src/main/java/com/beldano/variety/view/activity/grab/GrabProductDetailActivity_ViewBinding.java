/*
 * Looks up each view that GrabProductDetailActivity reads by resource id, stores it in the
 * matching field of that activity, and nulls those fields again on unbind. The constructor does
 * all lookups at once, in source order, so the activity's fields are usable only after a binding
 * object exists and until unbind runs. The single-argument constructor searches the activity
 * window's decor view; the two-argument one searches whatever root it is given. Every lookup is
 * required: a missing id or a view of another class aborts the constructor, and fields assigned
 * before that point keep their views.
 */
package com.beldano.variety.view.activity.grab;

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

public class GrabProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private GrabProductDetailActivity target;

  public GrabProductDetailActivity_ViewBinding(GrabProductDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it. Call this only after the content view is set, or the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public GrabProductDetailActivity_ViewBinding(GrabProductDetailActivity target, View source) {
    // target is stored before any lookup so unbind later clears the same object; source is only
    // searched and is not kept.
    this.target = target;

    // Each description string carries the field's name, which appears in the error raised when the
    // id is absent or holds another class. For example, a missing iv_shop reports field 'ivShop'.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // Field names follow the activity's own fields rather than one rule.
    // header_commodity_detail_bottom_layout lands in headerCommodityDetailBottomLayout, while
    // iv_notic keeps its underscore form as iv_notic.
    target.headerCommodityDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.header_commodity_detail_bottom_layout, "field 'headerCommodityDetailBottomLayout'", LinearLayout.class);
    target.iv_notic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'iv_notic'", ImageView.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // llCommodityComments is requested as a RelativeLayout despite the ll prefix. The requested
    // class, not the name, decides the cast, so the layout must hold a RelativeLayout or a
    // subclass under ll_commodity_comments.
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
    // Two parallel buy blocks follow: tv_totalprice1 with ll_buy1, and tv_totalprice2 with
    // ll_buy2. Both pairs are required lookups, so the layout must contain all four views.
    target.tvTotalprice1 = Utils.findRequiredViewAsType(source, R.id.tv_totalprice1, "field 'tvTotalprice1'", TextView.class);
    target.llBuy1 = Utils.findRequiredViewAsType(source, R.id.ll_buy1, "field 'llBuy1'", LinearLayout.class);
    target.tvTotalprice2 = Utils.findRequiredViewAsType(source, R.id.tv_totalprice2, "field 'tvTotalprice2'", TextView.class);
    target.llBuy2 = Utils.findRequiredViewAsType(source, R.id.ll_buy2, "field 'llBuy2'", LinearLayout.class);
    target.tvDprice = Utils.findRequiredViewAsType(source, R.id.tv_dprice, "field 'tvDprice'", TextView.class);
    target.tvGrabCouts = Utils.findRequiredViewAsType(source, R.id.tv_grab_couts, "field 'tvGrabCouts'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // Two groups of the same shape follow, numbered 1 and 2. Each has four ImageViews ivOneN1 to
    // ivOneN4, then tvChaN, tvJoinN and the RelativeLayout rlBgN. The digit after ivOne picks the
    // group and the last digit the position from 1 to 4.
    target.ivOne11 = Utils.findRequiredViewAsType(source, R.id.iv_one11, "field 'ivOne11'", ImageView.class);
    target.ivOne12 = Utils.findRequiredViewAsType(source, R.id.iv_one12, "field 'ivOne12'", ImageView.class);
    target.ivOne13 = Utils.findRequiredViewAsType(source, R.id.iv_one13, "field 'ivOne13'", ImageView.class);
    target.ivOne14 = Utils.findRequiredViewAsType(source, R.id.iv_one14, "field 'ivOne14'", ImageView.class);
    target.tvCha1 = Utils.findRequiredViewAsType(source, R.id.tv_cha1, "field 'tvCha1'", TextView.class);
    target.tvJoin1 = Utils.findRequiredViewAsType(source, R.id.tv_join1, "field 'tvJoin1'", TextView.class);
    target.rlBg1 = Utils.findRequiredViewAsType(source, R.id.rl_bg1, "field 'rlBg1'", RelativeLayout.class);
    target.ivOne21 = Utils.findRequiredViewAsType(source, R.id.iv_one21, "field 'ivOne21'", ImageView.class);
    target.ivOne22 = Utils.findRequiredViewAsType(source, R.id.iv_one22, "field 'ivOne22'", ImageView.class);
    target.ivOne23 = Utils.findRequiredViewAsType(source, R.id.iv_one23, "field 'ivOne23'", ImageView.class);
    target.ivOne24 = Utils.findRequiredViewAsType(source, R.id.iv_one24, "field 'ivOne24'", ImageView.class);
    target.tvCha2 = Utils.findRequiredViewAsType(source, R.id.tv_cha2, "field 'tvCha2'", TextView.class);
    target.tvJoin2 = Utils.findRequiredViewAsType(source, R.id.tv_join2, "field 'tvJoin2'", TextView.class);
    target.rlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'rlBg2'", RelativeLayout.class);
    target.ivItemGoodCommentUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_good_comment_user_avatar, "field 'ivItemGoodCommentUserAvatar'", ImageView.class);
    // From here most fields use snake_case names that match their ids, such as layout_back for
    // R.id.layout_back.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.tv_commodity_info_title = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_title, "field 'tv_commodity_info_title'", TextView.class);
    target.tv_commodity_info_market_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_market_price, "field 'tv_commodity_info_market_price'", TextView.class);
    target.tv_commodity_info_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_price, "field 'tv_commodity_info_price'", TextView.class);
    target.tv_commodity_info_courier = Utils.findRequiredViewAsType(source, R.id.tv_commodity_info_courier, "field 'tv_commodity_info_courier'", TextView.class);
    // Four sibling TextViews, tv_content1 to tv_content4, each needing its own id in the layout.
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_content4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tv_content4'", TextView.class);
    target.tv_item_consume_push_comments = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments, "field 'tv_item_consume_push_comments'", TextView.class);
    target.tv_item_consume_push_comments_scale = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments_scale, "field 'tv_item_consume_push_comments_scale'", TextView.class);
    // Here the id webView_commodity and the field webView differ, and the error text names the
    // field, not the id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_commodity, "field 'webView'", WebView.class);
    // The view under R.id.banner must be an HBanner from the banner library or a subclass; any
    // other view class fails the cast check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HBanner.class);
    // The bottom action row binds service, save and shop containers as RelativeLayouts, plus the
    // save icon and label and the two action TextViews.
    target.layout_service = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layout_service'", RelativeLayout.class);
    target.layout_save = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'layout_save'", RelativeLayout.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    // In the evaluation section, ll_evaluate_view_notice is a RelativeLayout while
    // ll_evaluate_view and ll_no_evaluate are LinearLayouts. rb_evaluate must be the app's
    // BaseRatingBar or a subclass, since the check accepts any assignable class.
    target.ll_evaluate_view = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view, "field 'll_evaluate_view'", LinearLayout.class);
    target.tv_commodity_comments_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_name, "field 'tv_commodity_comments_name'", TextView.class);
    target.tv_commodity_comments_msg = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comments_msg, "field 'tv_commodity_comments_msg'", TextView.class);
    target.ll_evaluate_view_notice = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_view_notice, "field 'll_evaluate_view_notice'", RelativeLayout.class);
    target.ll_no_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'll_no_evaluate'", LinearLayout.class);
    target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", BaseRatingBar.class);
    target.recyclerView_images = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerView_images'", RecyclerView.class);
    // The field tvMinBugNum is spelled from the id tv_min_bug_num; renaming either side breaks the
    // lookup or the assignment.
    target.tvMinBugNum = Utils.findRequiredViewAsType(source, R.id.tv_min_bug_num, "field 'tvMinBugNum'", TextView.class);
    target.layout_share_product = Utils.findRequiredViewAsType(source, R.id.layout_share_product, "field 'layout_share_product'", LinearLayout.class);
    // line is fetched with findRequiredView, which checks only that the id exists and returns a
    // plain View. Any view class is accepted here, and the assignment compiles because the field
    // takes a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // list_info must be the app's RegularListView widget or a subclass.
    target.list_info = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'list_info'", RegularListView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after this.target
    // has been nulled.
    GrabProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Any field added to the constructor needs a
    // matching null here, or it keeps its view after unbind.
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
    target.tvTotalprice1 = null;
    target.llBuy1 = null;
    target.tvTotalprice2 = null;
    target.llBuy2 = null;
    target.tvDprice = null;
    target.tvGrabCouts = null;
    target.tvMan = null;
    target.llBg = null;
    target.ivOne11 = null;
    target.ivOne12 = null;
    target.ivOne13 = null;
    target.ivOne14 = null;
    target.tvCha1 = null;
    target.tvJoin1 = null;
    target.rlBg1 = null;
    target.ivOne21 = null;
    target.ivOne22 = null;
    target.ivOne23 = null;
    target.ivOne24 = null;
    target.tvCha2 = null;
    target.tvJoin2 = null;
    target.rlBg2 = null;
    target.ivItemGoodCommentUserAvatar = null;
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
    target.recyclerView_images = null;
    target.tvMinBugNum = null;
    target.layout_share_product = null;
    // line is cleared like the rest even though it was bound without a class check.
    target.line = null;
    target.list_info = null;
  }
}
