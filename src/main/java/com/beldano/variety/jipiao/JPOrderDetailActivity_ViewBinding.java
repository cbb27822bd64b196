/*
 * Links the view fields of JPOrderDetailActivity to the views in its layout and clears them again
 * in unbind. It registers no click listeners, so every field here is only a reference, and
 * JPOrderDetailActivity must fill these views and wire their events itself. The constructor
 * assigns the fields one by one from the source view, and unbind nulls the same set. A field added
 * to one list needs its counterpart in the other, or a stale view reference survives unbind.
 */
package com.beldano.variety.jipiao;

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

public class JPOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null to allow only one unbind.
   */
  private JPOrderDetailActivity target;

  @UiThread
  public JPOrderDetailActivity_ViewBinding(JPOrderDetailActivity target) {
    // The one-argument form searches the window's decor view, so every id below must appear
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form accepts any root view that contains all of these ids. Lookups search
   * only that view's tree.
   */
  @UiThread
  public JPOrderDetailActivity_ViewBinding(JPOrderDetailActivity target, View source) {
    // target is stored before the lookups. If one of them throws, the constructor never returns a
    // binder, so nothing can later unbind the fields already assigned.
    this.target = target;

    // Each call finds the id under source and checks the view against the given class. A missing
    // view, or one of another type, throws an exception whose message carries the quoted field
    // description, which names the field that failed. The first failure stops the rest.
    target.tvMyorderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_myorder_consignee, "field 'tvMyorderConsignee'", TextView.class);
    target.tvMyorderPhone = Utils.findRequiredViewAsType(source, R.id.tv_myorder_phone, "field 'tvMyorderPhone'", TextView.class);
    target.imgItemAddress = Utils.findRequiredViewAsType(source, R.id.img_item_address, "field 'imgItemAddress'", ImageView.class);
    target.tvMyorderAddress = Utils.findRequiredViewAsType(source, R.id.tv_myorder_address, "field 'tvMyorderAddress'", TextView.class);
    // RecyclerView fields receive only the view; adapters and layout managers are left for the
    // activity to attach.
    target.recyMyOrder = Utils.findRequiredViewAsType(source, R.id.recy_my_order, "field 'recyMyOrder'", RecyclerView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvDetailExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_express_money, "field 'tvDetailExpressMoney'", TextView.class);
    target.tvDetailPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_pay_money, "field 'tvDetailPayMoney'", TextView.class);
    target.llDetailMoney = Utils.findRequiredViewAsType(source, R.id.ll_detail_money, "field 'llDetailMoney'", LinearLayout.class);
    target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
    target.tvDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_creat_time, "field 'tvDetailCreatTime'", TextView.class);
    target.tvDetailShippedTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_shipped_time, "field 'tvDetailShippedTime'", TextView.class);
    // Both are requested as TextView, so the layout views with these ids must be TextView or a
    // subclass of it.
    target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
    target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
    // The requested container type is RelativeLayout. Changing that layout element to another
    // ViewGroup type would make this lookup throw when the activity binds.
    target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", RelativeLayout.class);
    // Title bar views. ivTitleBack is bound only as a field here, with no listener, so any click
    // handling for it has to be set up by the activity.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.rl_adress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // Two title, tab and container groups, numbered 1 and 2, each looked up on its own.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.rlCoupon1 = Utils.findRequiredViewAsType(source, R.id.rl_coupon1, "field 'rlCoupon1'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.rlCoupon2 = Utils.findRequiredViewAsType(source, R.id.rl_coupon2, "field 'rlCoupon2'", RelativeLayout.class);
    // These ids are all required as well. A section the activity hides must still keep its views
    // in the layout, because hiding a view does not remove it from the tree this lookup searches.
    target.chuyouren_ll = Utils.findRequiredViewAsType(source, R.id.chuyouren_ll, "field 'chuyouren_ll'", LinearLayout.class);
    target.qucheng_date_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_date_tv, "field 'qucheng_date_tv'", TextView.class);
    target.tv_name_start = Utils.findRequiredViewAsType(source, R.id.tv_name_start, "field 'tv_name_start'", TextView.class);
    target.tv_name_end = Utils.findRequiredViewAsType(source, R.id.tv_name_end, "field 'tv_name_end'", TextView.class);
    target.qucheng_hangkong_name_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_hangkong_name_tv, "field 'qucheng_hangkong_name_tv'", TextView.class);
    target.qucheng_duration_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_duration_tv, "field 'qucheng_duration_tv'", TextView.class);
    target.qucheng_des_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_des_tv, "field 'qucheng_des_tv'", TextView.class);
    target.qucheng_time_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_time_tv, "field 'qucheng_time_tv'", TextView.class);
    target.qucheng_daoda_date_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_daoda_date_tv, "field 'qucheng_daoda_date_tv'", TextView.class);
    target.qucheng_daoda_time_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_daoda_time_tv, "field 'qucheng_daoda_time_tv'", TextView.class);
    // This group matches the qucheng fields above, with a fancheng prefix. Its two name views are
    // bound further down as fancheng_tv_name_start and fancheng_tv_name_end.
    target.fancheng_date_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_date_tv, "field 'fancheng_date_tv'", TextView.class);
    target.fancheng_hangkong_name_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_hangkong_name_tv, "field 'fancheng_hangkong_name_tv'", TextView.class);
    target.fancheng_duration_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_duration_tv, "field 'fancheng_duration_tv'", TextView.class);
    target.fancheng_time_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_time_tv, "field 'fancheng_time_tv'", TextView.class);
    target.fancheng_daoda_date_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_daoda_date_tv, "field 'fancheng_daoda_date_tv'", TextView.class);
    target.fancheng_daoda_time_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_daoda_time_tv, "field 'fancheng_daoda_time_tv'", TextView.class);
    target.fancheng_ll = Utils.findRequiredViewAsType(source, R.id.fancheng_ll, "field 'fancheng_ll'", LinearLayout.class);
    // A LinearLayout container followed by four TextView fields, all found by their jipiao ids.
    target.jipiao_info_ll = Utils.findRequiredViewAsType(source, R.id.jipiao_info_ll, "field 'jipiao_info_ll'", LinearLayout.class);
    target.jipiao_dengjikou_tv = Utils.findRequiredViewAsType(source, R.id.jipiao_dengjikou_tv, "field 'jipiao_dengjikou_tv'", TextView.class);
    target.jipiao_dengjihao_tv = Utils.findRequiredViewAsType(source, R.id.jipiao_dengjihao_tv, "field 'jipiao_dengjihao_tv'", TextView.class);
    target.jipiao_cangwei_tv = Utils.findRequiredViewAsType(source, R.id.jipiao_cangwei_tv, "field 'jipiao_cangwei_tv'", TextView.class);
    target.jipiao_zuoweihao_tv = Utils.findRequiredViewAsType(source, R.id.jipiao_zuoweihao_tv, "field 'jipiao_zuoweihao_tv'", TextView.class);
    target.fancheng_tv_name_start = Utils.findRequiredViewAsType(source, R.id.fancheng_tv_name_start, "field 'fancheng_tv_name_start'", TextView.class);
    target.fancheng_tv_name_end = Utils.findRequiredViewAsType(source, R.id.fancheng_tv_name_end, "field 'fancheng_tv_name_end'", TextView.class);
    // Order status text, tip text and status image, each a separate required view.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    // Only the ImageView reference is stored; no image is loaded or set by this binding.
    target.menpiao_image_img = Utils.findRequiredViewAsType(source, R.id.menpiao_image_img, "field 'menpiao_image_img'", ImageView.class);
    target.menpiao_title_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_title_tv, "field 'menpiao_title_tv'", TextView.class);
    target.menpiao_price_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_price_tv, "field 'menpiao_price_tv'", TextView.class);
    target.goumai_num_tv = Utils.findRequiredViewAsType(source, R.id.goumai_num_tv, "field 'goumai_num_tv'", TextView.class);
    target.chuyou_riqi_tv = Utils.findRequiredViewAsType(source, R.id.chuyou_riqi_tv, "field 'chuyou_riqi_tv'", TextView.class);
    target.youxiaoqi_tv = Utils.findRequiredViewAsType(source, R.id.youxiaoqi_tv, "field 'youxiaoqi_tv'", TextView.class);
    target.qupiao_dizhi_tv = Utils.findRequiredViewAsType(source, R.id.qupiao_dizhi_tv, "field 'qupiao_dizhi_tv'", TextView.class);
    target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", TextView.class);
    target.qupiaoren_lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_lianxi_dianhua_tv, "field 'qupiaoren_lianxi_dianhua_tv'", TextView.class);
    target.qupiaoren_zhengjian_haoma_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_tv, "field 'qupiaoren_zhengjian_haoma_tv'", TextView.class);
    // Unlike the qupiaoren text fields before it, this entry is a RelativeLayout container, not a
    // TextView.
    target.qupiaoren_zhengjian_haoma_rl = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_rl, "field 'qupiaoren_zhengjian_haoma_rl'", RelativeLayout.class);
    target.dingdan_num_tv = Utils.findRequiredViewAsType(source, R.id.dingdan_num_tv, "field 'dingdan_num_tv'", TextView.class);
    target.xiadan_time_tv = Utils.findRequiredViewAsType(source, R.id.xiadan_time_tv, "field 'xiadan_time_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // Second RecyclerView in the layout, separate from recyMyOrder, and likewise left without an
    // adapter.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be nulled before the views are released.
    JPOrderDetailActivity target = this.target;
    // Calling unbind a second time throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before releasing the views means any later unbind stops at the check
    // above.
    this.target = null;

    // Each view field is nulled in the order it was bound, so the activity drops its references to
    // the view tree. The views themselves, and any adapters or listeners the activity set on them,
    // are left unchanged.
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
    target.tvTitle1 = null;
    target.tvTab1 = null;
    target.rlCoupon1 = null;
    target.tvTitle2 = null;
    target.tvTab2 = null;
    target.rlCoupon2 = null;
    target.chuyouren_ll = null;
    target.qucheng_date_tv = null;
    target.tv_name_start = null;
    target.tv_name_end = null;
    target.qucheng_hangkong_name_tv = null;
    target.qucheng_duration_tv = null;
    target.qucheng_des_tv = null;
    target.qucheng_time_tv = null;
    target.qucheng_daoda_date_tv = null;
    target.qucheng_daoda_time_tv = null;
    target.fancheng_date_tv = null;
    target.fancheng_hangkong_name_tv = null;
    target.fancheng_duration_tv = null;
    target.fancheng_time_tv = null;
    target.fancheng_daoda_date_tv = null;
    target.fancheng_daoda_time_tv = null;
    target.fancheng_ll = null;
    target.jipiao_info_ll = null;
    target.jipiao_dengjikou_tv = null;
    target.jipiao_dengjihao_tv = null;
    target.jipiao_cangwei_tv = null;
    target.jipiao_zuoweihao_tv = null;
    target.fancheng_tv_name_start = null;
    target.fancheng_tv_name_end = null;
    target.tvOrderStatus = null;
    target.tvOrderTip = null;
    target.imgOrderStatus = null;
    target.menpiao_image_img = null;
    target.menpiao_title_tv = null;
    target.menpiao_price_tv = null;
    target.goumai_num_tv = null;
    target.chuyou_riqi_tv = null;
    target.youxiaoqi_tv = null;
    target.qupiao_dizhi_tv = null;
    target.qupiaoren_name_tv = null;
    target.qupiaoren_lianxi_dianhua_tv = null;
    target.qupiaoren_zhengjian_haoma_tv = null;
    target.qupiaoren_zhengjian_haoma_rl = null;
    target.dingdan_num_tv = null;
    target.xiadan_time_tv = null;
    target.price_tv = null;
    // Last field. There is nothing else to undo, because the constructor registered no listeners.
    target.recyclerview = null;
  }
}
