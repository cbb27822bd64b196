/*
 * Looks up thirty-one views of GenTuanYouOrderDetailActivity inside a root view and stores each in
 * the matching activity field. unbind sets the same fields back to null. Unlike the other bindings
 * in this package, it attaches no click listeners, so it keeps no view references of its own. Its
 * only state is target, which also guards against a second unbind.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GenTuanYouOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; nulled by unbind, after which a further unbind call
   * throws.
   */
  private GenTuanYouOrderDetailActivity target;

  public GenTuanYouOrderDetailActivity_ViewBinding(GenTuanYouOrderDetailActivity target) {
    // Searches the window's decor view, so the detail layout must already be the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouOrderDetailActivity_ViewBinding(GenTuanYouOrderDetailActivity target,
      View source) {
    // Every lookup below is required: if any id is missing or its view has another type, binding
    // fails here instead of leaving a null field.
    this.target = target;

    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The back icon is bound only as a field; no listener is attached to it here.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    // The two operation buttons are typed as TextView, so the layout may use TextView or any
    // subclass of it for them.
    target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
    target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.shangche_address_tv = Utils.findRequiredViewAsType(source, R.id.shangche_address_tv, "field 'shangche_address_tv'", TextView.class);
    target.danfang_cha_tv = Utils.findRequiredViewAsType(source, R.id.danfang_cha_tv, "field 'danfang_cha_tv'", TextView.class);
    // The jiudian_-prefixed views are required in the same way as the fields above, so the layout
    // must contain both groups even when an order uses only one of them.
    target.jiudian_chanpin_name_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_chanpin_name_tv, "field 'jiudian_chanpin_name_tv'", TextView.class);
    target.jiudian_price_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_price_tv, "field 'jiudian_price_tv'", TextView.class);
    target.jiudian_id_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_id_tv, "field 'jiudian_id_tv'", TextView.class);
    target.jiudian_chufa_city_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_chufa_city_tv, "field 'jiudian_chufa_city_tv'", TextView.class);
    target.jiudian_mudedi_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_mudedi_tv, "field 'jiudian_mudedi_tv'", TextView.class);
    target.jiudian_chufariqi_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_chufariqi_tv, "field 'jiudian_chufariqi_tv'", TextView.class);
    target.jiudian_fanchengriqi_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_fanchengriqi_tv, "field 'jiudian_fanchengriqi_tv'", TextView.class);
    target.jiudian_chuyou_renshu_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_chuyou_renshu_tv, "field 'jiudian_chuyou_renshu_tv'", TextView.class);
    target.jiudian_danfang_cha_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_danfang_cha_tv, "field 'jiudian_danfang_cha_tv'", TextView.class);
    target.jiudian_shangche_num_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_shangche_num_tv, "field 'jiudian_shangche_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the binding can be marked spent before the activity's fields are
    // cleared.
    GenTuanYouOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from holding views from its old layout; a
    // field missed here would keep its view reachable after unbind.
    target.imgOrderStatus = null;
    target.tvTitleText = null;
    target.ivTitleBack = null;
    target.recyclerview = null;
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
    target.jiudian_chanpin_name_tv = null;
    target.jiudian_price_tv = null;
    target.jiudian_id_tv = null;
    target.jiudian_chufa_city_tv = null;
    target.jiudian_mudedi_tv = null;
    target.jiudian_chufariqi_tv = null;
    target.jiudian_fanchengriqi_tv = null;
    target.jiudian_chuyou_renshu_tv = null;
    target.jiudian_danfang_cha_tv = null;
    target.jiudian_shangche_num_tv = null;
  }
}
