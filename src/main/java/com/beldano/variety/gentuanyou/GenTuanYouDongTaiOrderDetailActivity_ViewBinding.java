/*
 * Binds GenTuanYouDongTaiOrderDetailActivity to twenty views (eighteen TextViews and two
 * ImageViews) and clears them again in unbind. This class sets no click listeners, so the two
 * operation buttons and the back icon are only stored in fields and get no click handler from
 * here. Because no listener views are held, the binding keeps only the target between construction
 * and unbind.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GenTuanYouDongTaiOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the only record that the bindings were cleared.
   */
  private GenTuanYouDongTaiOrderDetailActivity target;

  public GenTuanYouDongTaiOrderDetailActivity_ViewBinding(
      GenTuanYouDongTaiOrderDetailActivity target) {
    // A decor-view root means the lookups scan the whole window and throw if the layout has not
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouDongTaiOrderDetailActivity_ViewBinding(
      GenTuanYouDongTaiOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field when the id is missing or the
    // view's class differs, so a layout edit that removes or retypes one of these views breaks
    // binding as soon as the screen opens.
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Bound as a plain ImageView field with no listener, unlike the back icons in the other
    // bindings.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    target.productname_title_tv = Utils.findRequiredViewAsType(source, R.id.productname_title_tv, "field 'productname_title_tv'", TextView.class);
    target.chanpin_id_tv = Utils.findRequiredViewAsType(source, R.id.chanpin_id_tv, "field 'chanpin_id_tv'", TextView.class);
    target.chufa_city_tv = Utils.findRequiredViewAsType(source, R.id.chufa_city_tv, "field 'chufa_city_tv'", TextView.class);
    target.mudedi_tv = Utils.findRequiredViewAsType(source, R.id.mudedi_tv, "field 'mudedi_tv'", TextView.class);
    target.chufariqi_tv = Utils.findRequiredViewAsType(source, R.id.chufariqi_tv, "field 'chufariqi_tv'", TextView.class);
    target.fanchengriqi_tv = Utils.findRequiredViewAsType(source, R.id.fanchengriqi_tv, "field 'fanchengriqi_tv'", TextView.class);
    target.chuyou_renshu_tv = Utils.findRequiredViewAsType(source, R.id.chuyou_renshu_tv, "field 'chuyou_renshu_tv'", TextView.class);
    target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", TextView.class);
    target.qupiaoren_lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_lianxi_dianhua_tv, "field 'qupiaoren_lianxi_dianhua_tv'", TextView.class);
    target.qupiaoren_youxiang_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_youxiang_tv, "field 'qupiaoren_youxiang_tv'", TextView.class);
    // Both operation buttons are typed as TextView, so the layout may use any TextView subclass
    // for them, such as Button.
    target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
    target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.shangche_address_tv = Utils.findRequiredViewAsType(source, R.id.shangche_address_tv, "field 'shangche_address_tv'", TextView.class);
    target.danfang_cha_tv = Utils.findRequiredViewAsType(source, R.id.danfang_cha_tv, "field 'danfang_cha_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GenTuanYouDongTaiOrderDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments all of the activity's view fields are null, so code that reads them
    // after unbind must check for null.
    target.imgOrderStatus = null;
    target.tvTitleText = null;
    target.ivTitleBack = null;
    target.tv_order_status = null;
    target.tv_order_tip = null;
    target.productname_title_tv = null;
    target.chanpin_id_tv = null;
    target.chufa_city_tv = null;
    target.mudedi_tv = null;
    target.chufariqi_tv = null;
    target.fanchengriqi_tv = null;
    target.chuyou_renshu_tv = null;
    target.qupiaoren_name_tv = null;
    target.qupiaoren_lianxi_dianhua_tv = null;
    target.qupiaoren_youxiang_tv = null;
    target.btnDetailOperationOne = null;
    target.btnDetailOperationTwo = null;
    target.price_tv = null;
    target.shangche_address_tv = null;
    target.danfang_cha_tv = null;
  }
}
