/*
 * Connects the order-detail activity's view fields to the views of its layout, and later releases
 * them. The constructor looks up each listed view by resource id under a root view and writes it
 * straight into the matching field of the activity, so those fields must be reachable from this
 * package. unbind reverses this by nulling the same fields. The binder keeps its activity in one
 * field, which also records whether the binding is still live: construction must come before
 * unbind, and unbind can succeed only once.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class MyGrabOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads a null here as a second call.
   */
  private MyGrabOrderDetailActivity target;

  @UiThread
  public MyGrabOrderDetailActivity_ViewBinding(MyGrabOrderDetailActivity target) {
    // Searches from the activity window's decor view, so the activity's content view must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGrabOrderDetailActivity_ViewBinding(MyGrabOrderDetailActivity target, View source) {
    // The target is stored before any lookup; if a lookup below throws, the fields assigned before
    // it stay set on the activity.
    this.target = target;

    // Each lookup searches the tree under source for the id and casts the result to the given
    // class. A missing view, or one of an incompatible type, throws an IllegalStateException whose
    // message carries the quoted field description, so the layout must declare every id in this
    // list with a fitting view type.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvMyorderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_myorder_consignee, "field 'tvMyorderConsignee'", TextView.class);
    target.tvMyorderPhone = Utils.findRequiredViewAsType(source, R.id.tv_myorder_phone, "field 'tvMyorderPhone'", TextView.class);
    target.imgItemAddress = Utils.findRequiredViewAsType(source, R.id.img_item_address, "field 'imgItemAddress'", ImageView.class);
    target.tvMyorderAddress = Utils.findRequiredViewAsType(source, R.id.tv_myorder_address, "field 'tvMyorderAddress'", TextView.class);
    // The view at this id must be a RecyclerView or a subclass for the cast to pass; in the same
    // way, the view at grid_content below must be a NoScrollGridView.
    target.recyMyOrder = Utils.findRequiredViewAsType(source, R.id.recy_my_order, "field 'recyMyOrder'", RecyclerView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_express_money, "field 'tvDetailExpressMoney'", TextView.class);
    target.tvDetailPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_pay_money, "field 'tvDetailPayMoney'", TextView.class);
    target.llDetailMoney = Utils.findRequiredViewAsType(source, R.id.ll_detail_money, "field 'llDetailMoney'", LinearLayout.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_creat_time, "field 'tvDetailCreatTime'", TextView.class);
    target.tvDetailShippedTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_shipped_time, "field 'tvDetailShippedTime'", TextView.class);
    // Both operation buttons are bound as TextView, so any TextView subclass at these ids, such as
    // a Button, passes the cast.
    target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
    target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", LinearLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Field names here mix naming styles; each is written exactly as the activity declares it,
    // because the assignment is a direct field access.
    target.rl_adress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.rlCoupon1 = Utils.findRequiredViewAsType(source, R.id.rl_coupon1, "field 'rlCoupon1'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.rlCoupon2 = Utils.findRequiredViewAsType(source, R.id.rl_coupon2, "field 'rlCoupon2'", RelativeLayout.class);
  }

  /**
   * Marked so that a subclass overriding unbind must call this version, or the fields listed here
   * would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the activity's fields can
    // still be nulled after the binder lets go of it.
    MyGrabOrderDetailActivity target = this.target;
    // Reached on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference drops the activity's hold on the view tree; activity code that
    // touches these fields after unbind sees null.
    target.tvOrderStatus = null;
    target.tvOrderTip = null;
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
    target.btnDetailOperationOne = null;
    target.btnDetailOperationTwo = null;
    target.llDetailBottom = null;
    target.tvTitleText = null;
    target.tvTotalNum = null;
    target.ivTitleBack = null;
    target.rl_adress = null;
    target.rl_bg = null;
    target.tv_chat = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.tvOne = null;
    target.tvMan = null;
    target.tvTime = null;
    target.gridContent = null;
    target.llBg = null;
    target.tvTitle1 = null;
    target.tvTab1 = null;
    target.rlCoupon1 = null;
    target.tvTitle2 = null;
    target.tvTab2 = null;
    target.rlCoupon2 = null;
  }
}
