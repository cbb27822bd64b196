/*
 * Connects the fields of a HotelOrderDetailActivity to the views of its layout by resource id, and
 * later disconnects them. A constructor looks up each view under a root view, checks its type and
 * stores it straight into the activity's fields, so those fields must be reachable from this
 * package. The one-argument constructor uses the window's decor view as that root. unbind() drops
 * the link to the activity and sets every one of those fields back to null. Binding must happen
 * after the layout is in place, and unbind() may run only once per binding.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all of its
 * views through a single unbind() call.
 */
public class HotelOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind(), and its null value is what
   * marks the binding as already cleared.
   */
  private HotelOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The content must already be set, or the first lookup finds nothing and throws.
   */
  public HotelOrderDetailActivity_ViewBinding(HotelOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target before any lookup, then fills the fields in a fixed order. If one lookup
   * throws, the fields earlier in the list are already assigned and later ones stay untouched, and
   * the caller never receives a binding to unbind.
   */
  public HotelOrderDetailActivity_ViewBinding(HotelOrderDetailActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and throws if no view has it. Otherwise it casts the
    // view to the given class and throws if the view is of another type. The quoted field text
    // appears only in those error messages; for example, if the layout lacks
    // R.id.img_order_status, binding stops here with an error naming imgOrderStatus.
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvMyorderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_myorder_consignee, "field 'tvMyorderConsignee'", TextView.class);
    target.tvMyorderPhone = Utils.findRequiredViewAsType(source, R.id.tv_myorder_phone, "field 'tvMyorderPhone'", TextView.class);
    target.imgItemAddress = Utils.findRequiredViewAsType(source, R.id.img_item_address, "field 'imgItemAddress'", ImageView.class);
    target.tvMyorderAddress = Utils.findRequiredViewAsType(source, R.id.tv_myorder_address, "field 'tvMyorderAddress'", TextView.class);
    target.recyMyOrder = Utils.findRequiredViewAsType(source, R.id.recy_my_order, "field 'recyMyOrder'", RecyclerView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_express_money, "field 'tvDetailExpressMoney'", TextView.class);
    target.tvDetailPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_pay_money, "field 'tvDetailPayMoney'", TextView.class);
    target.llDetailMoney = Utils.findRequiredViewAsType(source, R.id.ll_detail_money, "field 'llDetailMoney'", LinearLayout.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_creat_time, "field 'tvDetailCreatTime'", TextView.class);
    target.tvDetailShippedTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_shipped_time, "field 'tvDetailShippedTime'", TextView.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", RelativeLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.rl_adress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.rlCoupon1 = Utils.findRequiredViewAsType(source, R.id.rl_coupon1, "field 'rlCoupon1'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.rlCoupon2 = Utils.findRequiredViewAsType(source, R.id.rl_coupon2, "field 'rlCoupon2'", RelativeLayout.class);
    // Six fields must find an EditText, not just a TextView, in the layout: fapiao_taitou_et,
    // shibiehao_tv, shoujianren_et, shouji_phone_tv, fapiao_address_tv and youbian_et. A plain
    // TextView at any of those ids makes its lookup throw.
    target.fapiao_taitou_et = Utils.findRequiredViewAsType(source, R.id.fapiao_taitou_et, "field 'fapiao_taitou_et'", EditText.class);
    target.shibiehao_tv = Utils.findRequiredViewAsType(source, R.id.shibiehao_tv, "field 'shibiehao_tv'", EditText.class);
    target.fapiaojine_tv = Utils.findRequiredViewAsType(source, R.id.fapiaojine_tv, "field 'fapiaojine_tv'", TextView.class);
    target.fapiao_leixing_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_leixing_tv, "field 'fapiao_leixing_tv'", TextView.class);
    target.shoujianren_et = Utils.findRequiredViewAsType(source, R.id.shoujianren_et, "field 'shoujianren_et'", EditText.class);
    target.shouji_phone_tv = Utils.findRequiredViewAsType(source, R.id.shouji_phone_tv, "field 'shouji_phone_tv'", EditText.class);
    target.fapiao_diqu_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv'", TextView.class);
    target.fapiao_address_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_address_tv, "field 'fapiao_address_tv'", EditText.class);
    target.youbian_et = Utils.findRequiredViewAsType(source, R.id.youbian_et, "field 'youbian_et'", EditText.class);
    target.taidou_leixing_tv = Utils.findRequiredViewAsType(source, R.id.taidou_leixing_tv, "field 'taidou_leixing_tv'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    target.jiudian_img = Utils.findRequiredViewAsType(source, R.id.jiudian_img, "field 'jiudian_img'", ImageView.class);
    target.jiudian_name_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_name_tv, "field 'jiudian_name_tv'", TextView.class);
    target.jiudian_type_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_type_tv, "field 'jiudian_type_tv'", TextView.class);
    target.jiudan_price_tv = Utils.findRequiredViewAsType(source, R.id.jiudan_price_tv, "field 'jiudan_price_tv'", TextView.class);
    target.fangjian_num_tv = Utils.findRequiredViewAsType(source, R.id.fangjian_num_tv, "field 'fangjian_num_tv'", TextView.class);
    target.ruzhushijian_tv = Utils.findRequiredViewAsType(source, R.id.ruzhushijian_tv, "field 'ruzhushijian_tv'", TextView.class);
    target.lidianshijian_tv = Utils.findRequiredViewAsType(source, R.id.lidianshijian_tv, "field 'lidianshijian_tv'", TextView.class);
    target.gongjiwan_tv = Utils.findRequiredViewAsType(source, R.id.gongjiwan_tv, "field 'gongjiwan_tv'", TextView.class);
    target.yuding_num_tv = Utils.findRequiredViewAsType(source, R.id.yuding_num_tv, "field 'yuding_num_tv'", TextView.class);
    target.ruzhuren_tag_tv = Utils.findRequiredViewAsType(source, R.id.ruzhuren_tag_tv, "field 'ruzhuren_tag_tv'", TextView.class);
    target.ruzhuren_tv = Utils.findRequiredViewAsType(source, R.id.ruzhuren_tv, "field 'ruzhuren_tv'", TextView.class);
    target.lianxiren_tv = Utils.findRequiredViewAsType(source, R.id.lianxiren_tv, "field 'lianxiren_tv'", TextView.class);
    target.lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.lianxi_dianhua_tv, "field 'lianxi_dianhua_tv'", TextView.class);
    target.dingdan_no_tv = Utils.findRequiredViewAsType(source, R.id.dingdan_no_tv, "field 'dingdan_no_tv'", TextView.class);
    target.xiadan_time_tv = Utils.findRequiredViewAsType(source, R.id.xiadan_time_tv, "field 'xiadan_time_tv'", TextView.class);
    target.fapiao_info_tag_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_info_tag_tv, "field 'fapiao_info_tag_tv'", TextView.class);
    target.fapiao_info_ll = Utils.findRequiredViewAsType(source, R.id.fapiao_info_ll, "field 'fapiao_info_ll'", LinearLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // The two operation views are bound as TextView fields only. This class attaches no click
    // listener to them or to any other view, so taps need handlers set up outside this binding.
    target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
    target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
  }

  /**
   * A second call throws rather than doing nothing, so it must run exactly once per binding.
   * Afterwards every bound field in the activity reads null, and code that still dereferences one
   * gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local, so the fields can still be cleared after the binding's
    // own field is nulled.
    HotelOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the activity reachable, and any
    // later call hits the guard above.
    this.target = null;

    target.imgOrderStatus = null;
    target.tvMyorderConsignee = null;
    target.tvMyorderPhone = null;
    target.imgItemAddress = null;
    target.tvMyorderAddress = null;
    target.recyMyOrder = null;
    target.tvDetailPrice = null;
    target.tvDetailExpressMoney = null;
    target.tvDetailPayMoney = null;
    target.llDetailMoney = null;
    target.tvDetailNumber = null;
    target.tvDetailCreatTime = null;
    target.tvDetailShippedTime = null;
    target.llDetailBottom = null;
    target.tvTitleText = null;
    target.tvTotalNum = null;
    target.ivTitleBack = null;
    target.rl_adress = null;
    target.rl_bg = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.tvTitle1 = null;
    target.tvTab1 = null;
    target.rlCoupon1 = null;
    target.tvTitle2 = null;
    target.tvTab2 = null;
    target.rlCoupon2 = null;
    target.fapiao_taitou_et = null;
    target.shibiehao_tv = null;
    target.fapiaojine_tv = null;
    target.fapiao_leixing_tv = null;
    target.shoujianren_et = null;
    target.shouji_phone_tv = null;
    target.fapiao_diqu_tv = null;
    target.fapiao_address_tv = null;
    target.youbian_et = null;
    target.taidou_leixing_tv = null;
    target.tv_order_status = null;
    target.tv_order_tip = null;
    target.jiudian_img = null;
    target.jiudian_name_tv = null;
    target.jiudian_type_tv = null;
    target.jiudan_price_tv = null;
    target.fangjian_num_tv = null;
    target.ruzhushijian_tv = null;
    target.lidianshijian_tv = null;
    target.gongjiwan_tv = null;
    target.yuding_num_tv = null;
    target.ruzhuren_tag_tv = null;
    target.ruzhuren_tv = null;
    target.lianxiren_tv = null;
    target.lianxi_dianhua_tv = null;
    target.dingdan_no_tv = null;
    target.xiadan_time_tv = null;
    target.fapiao_info_tag_tv = null;
    target.fapiao_info_ll = null;
    target.price_tv = null;
    target.btnDetailOperationOne = null;
    // The null assignments mirror the constructor's lookups one for one, in the same order. A view
    // added to the constructor needs a matching line here, or unbind() will leave that field
    // pointing at its old view.
    target.btnDetailOperationTwo = null;
  }
}
