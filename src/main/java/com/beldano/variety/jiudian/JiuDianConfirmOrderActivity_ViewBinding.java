/*
 * Wires the views of JiuDianConfirmOrderActivity's layout into that activity's fields, and routes
 * clicks on the back view and the tv_pay view to the activity's onClick. The two-argument
 * constructor does every lookup against a root view. The one-argument form passes the window's
 * decor view, so it must run after the activity's content view is set. unbind reverses the work:
 * it nulls each field it set and detaches both listeners, and it may run only once per binding.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JiuDianConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private JiuDianConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view7f090826;

  private View view7f091357;

  /**
   * The decor view holds the whole window hierarchy, so every id in the inflated layout can be
   * found from it.
   */
  public JiuDianConfirmOrderActivity_ViewBinding(JiuDianConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. They call target.onClick on
   * the captured reference, not through this.target.
   */
  public JiuDianConfirmOrderActivity_ViewBinding(final JiuDianConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
    // is absent from source or the view has the wrong type. A layout missing any of these views
    // therefore fails at bind time, not later with a null field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.jiudian_img = Utils.findRequiredViewAsType(source, R.id.jiudian_img, "field 'jiudian_img'", ImageView.class);
    target.jiudian_name_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_name_tv, "field 'jiudian_name_tv'", TextView.class);
    target.jiudian_type_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_type_tv, "field 'jiudian_type_tv'", TextView.class);
    target.jiudan_price_tv = Utils.findRequiredViewAsType(source, R.id.jiudan_price_tv, "field 'jiudan_price_tv'", TextView.class);
    target.fangjian_num_tv = Utils.findRequiredViewAsType(source, R.id.fangjian_num_tv, "field 'fangjian_num_tv'", TextView.class);
    // The field total_price_tv is bound from id price_tv, not from an id of the same name, so
    // renaming either side must keep this pairing.
    target.total_price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'total_price_tv'", TextView.class);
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
    target.fapiao_taitou_et = Utils.findRequiredViewAsType(source, R.id.fapiao_taitou_et, "field 'fapiao_taitou_et'", EditText.class);
    // shibiehao_tv, shouji_phone_tv and fapiao_address_tv end in _tv but are looked up as
    // EditText, so the layout must declare them as EditText or a subclass.
    target.shibiehao_tv = Utils.findRequiredViewAsType(source, R.id.shibiehao_tv, "field 'shibiehao_tv'", EditText.class);
    target.fapiaojine_tv = Utils.findRequiredViewAsType(source, R.id.fapiaojine_tv, "field 'fapiaojine_tv'", TextView.class);
    target.fapiao_leixing_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_leixing_tv, "field 'fapiao_leixing_tv'", TextView.class);
    target.shoujianren_et = Utils.findRequiredViewAsType(source, R.id.shoujianren_et, "field 'shoujianren_et'", EditText.class);
    target.shouji_phone_tv = Utils.findRequiredViewAsType(source, R.id.shouji_phone_tv, "field 'shouji_phone_tv'", EditText.class);
    target.fapiao_diqu_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv'", TextView.class);
    target.fapiao_address_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_address_tv, "field 'fapiao_address_tv'", EditText.class);
    target.youbian_et = Utils.findRequiredViewAsType(source, R.id.youbian_et, "field 'youbian_et'", EditText.class);
    target.taidou_leixing_tv = Utils.findRequiredViewAsType(source, R.id.taidou_leixing_tv, "field 'taidou_leixing_tv'", TextView.class);
    target.fapiao_info_ll = Utils.findRequiredViewAsType(source, R.id.fapiao_info_ll, "field 'fapiao_info_ll'", LinearLayout.class);
    // No field holds this view, so findRequiredView is enough. The reference is kept in
    // view7f090826 only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click,
    // further clicks on any debounced view are ignored until the main thread runs the posted
    // re-enable, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both clickable views forward to the same onClick, so the activity must tell them apart by
    // v.getId().
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view7f091357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fields are nulled.
    JiuDianConfirmOrderActivity target = this.target;
    // A second unbind call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets a NullPointerException, so view
    // access must stop at unbind.
    target.mTitleText = null;
    target.jiudian_img = null;
    target.jiudian_name_tv = null;
    target.jiudian_type_tv = null;
    target.jiudan_price_tv = null;
    target.fangjian_num_tv = null;
    target.total_price_tv = null;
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
    target.fapiao_info_ll = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f091357.setOnClickListener(null);
    view7f091357 = null;
  }
}
