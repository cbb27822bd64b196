/*
 * Connects the flight booking screen's views to its fields and sends five of its views' clicks to
 * its onClick method. The constructor looks up each view by id under a root view and writes it
 * into the activity's field. For each clickable view it attaches a listener and keeps the view in
 * a private field. unbind later clears every activity field and removes those listeners. The
 * constructor must run before the activity reads any of these fields, and unbind may run only once
 * per instance.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Each instance serves one activity: it writes into that activity's package-visible fields and
 * later clears them again.
 */
public class JPYuDingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null is what marks the bindings as
   * cleared, so a second unbind throws.
   */
  private JPYuDingActivity target;

  /**
   * Holds the iv_title_back view only so unbind can remove its click listener. It is never
   * exposed.
   */
  private View view7f090826;

  /**
   * Holds the fapiao_diqu_tv view so its listener can be removed in unbind.
   */
  private View view7f0904fd;

  /**
   * Holds the add_chengke_tv view so its listener can be removed in unbind.
   */
  private View view7f0900a4;

  /**
   * Holds the tijiao_order view so its listener can be removed in unbind.
   */
  private View view7f09106f;

  /**
   * Holds the wangfan_info_tv view so its listener can be removed in unbind.
   */
  private View view7f091503;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content of the activity.
   */
  public JPYuDingActivity_ViewBinding(JPYuDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first lookup that fails, so a layout missing any of these ids makes
   * construction throw.
   */
  public JPYuDingActivity_ViewBinding(final JPYuDingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the error message when the id is absent or the view
    // has another type.
    target.start_city_tv = Utils.findRequiredViewAsType(source, R.id.start_city_tv, "field 'start_city_tv'", TextView.class);
    target.title_type_img = Utils.findRequiredViewAsType(source, R.id.title_type_img, "field 'title_type_img'", ImageView.class);
    target.return_city_tv = Utils.findRequiredViewAsType(source, R.id.return_city_tv, "field 'return_city_tv'", TextView.class);
    target.chengren_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_price_tv, "field 'chengren_price_tv'", TextView.class);
    target.chengren_jijian_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_jijian_price_tv, "field 'chengren_jijian_price_tv'", TextView.class);
    target.chengren_ranyou_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_ranyou_price_tv, "field 'chengren_ranyou_price_tv'", TextView.class);
    target.ertong_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_price_tv, "field 'ertong_price_tv'", TextView.class);
    target.ertong_jijian_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_jijian_price_tv, "field 'ertong_jijian_price_tv'", TextView.class);
    target.ertong_ranyou_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_ranyou_price_tv, "field 'ertong_ranyou_price_tv'", TextView.class);
    target.recyclerview_baoxian = Utils.findRequiredViewAsType(source, R.id.recyclerview_baoxian, "field 'recyclerview_baoxian'", RecyclerView.class);
    target.end_info_ll = Utils.findRequiredViewAsType(source, R.id.end_info_ll, "field 'end_info_ll'", LinearLayout.class);
    target.qucheng_date_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_date_tv, "field 'qucheng_date_tv'", TextView.class);
    target.fancheng_date_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_date_tv, "field 'fancheng_date_tv'", TextView.class);
    target.qucheng_type_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_type_tv, "field 'qucheng_type_tv'", TextView.class);
    target.fancheng_type_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_type_tv, "field 'fancheng_type_tv'", TextView.class);
    target.qucheng_img = Utils.findRequiredViewAsType(source, R.id.qucheng_img, "field 'qucheng_img'", ImageView.class);
    target.baoxiao_check_box = Utils.findRequiredViewAsType(source, R.id.baoxiao_check_box, "field 'baoxiao_check_box'", CheckBox.class);
    target.baoxiao_info_ll = Utils.findRequiredViewAsType(source, R.id.baoxiao_info_ll, "field 'baoxiao_info_ll'", LinearLayout.class);
    target.xingchengdan_price_tv = Utils.findRequiredViewAsType(source, R.id.xingchengdan_price_tv, "field 'xingchengdan_price_tv'", TextView.class);
    target.shoujianren_et = Utils.findRequiredViewAsType(source, R.id.shoujianren_et, "field 'shoujianren_et'", EditText.class);
    // This view is needed both as a field and as a click source. It is found once, cast for the
    // field, and kept as the same object for the listener.
    view = Utils.findRequiredView(source, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv' and method 'onClick'");
    target.fapiao_diqu_tv = Utils.castView(view, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv'", TextView.class);
    view7f0904fd = view;
    // All five listeners forward the clicked view to target.onClick, which has to tell the views
    // apart by id. ButterKnife's debouncing listener drops a click that arrives while an earlier
    // click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fapiao_address_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_address_tv, "field 'fapiao_address_tv'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.ertong_wangfan_jia_ll = Utils.findRequiredViewAsType(source, R.id.ertong_wangfan_jia_ll, "field 'ertong_wangfan_jia_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_chengke_tv, "field 'add_chengke_tv' and method 'onClick'");
    target.add_chengke_tv = Utils.castView(view, R.id.add_chengke_tv, "field 'add_chengke_tv'", TextView.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.price_total_tv = Utils.findRequiredViewAsType(source, R.id.price_total_tv, "field 'price_total_tv'", TextView.class);
    target.lianxiren_tv = Utils.findRequiredViewAsType(source, R.id.lianxiren_tv, "field 'lianxiren_tv'", EditText.class);
    target.lianxi_phone_tv = Utils.findRequiredViewAsType(source, R.id.lianxi_phone_tv, "field 'lianxi_phone_tv'", EditText.class);
    target.cb_child_check_box = Utils.findRequiredViewAsType(source, R.id.cb_child_check_box, "field 'cb_child_check_box'", CheckBox.class);
    target.chengren_price_type_tv = Utils.findRequiredViewAsType(source, R.id.chengren_price_type_tv, "field 'chengren_price_type_tv'", TextView.class);
    target.ertong_price_type_tv = Utils.findRequiredViewAsType(source, R.id.ertong_price_type_tv, "field 'ertong_price_type_tv'", TextView.class);
    // iv_title_back has only a click binding, so it is not cast and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao_order, "method 'onClick'");
    view7f09106f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangfan_info_tv, "method 'onClick'");
    view7f091503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local and nulls the field before clearing anything, so a repeated call fails
    // fast instead of clearing twice.
    JPYuDingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_city_tv = null;
    target.title_type_img = null;
    target.return_city_tv = null;
    target.chengren_price_tv = null;
    target.chengren_jijian_price_tv = null;
    target.chengren_ranyou_price_tv = null;
    target.ertong_price_tv = null;
    target.ertong_jijian_price_tv = null;
    target.ertong_ranyou_price_tv = null;
    target.recyclerview_baoxian = null;
    target.end_info_ll = null;
    target.qucheng_date_tv = null;
    target.fancheng_date_tv = null;
    target.qucheng_type_tv = null;
    target.fancheng_type_tv = null;
    target.qucheng_img = null;
    target.baoxiao_check_box = null;
    target.baoxiao_info_ll = null;
    target.xingchengdan_price_tv = null;
    target.shoujianren_et = null;
    target.fapiao_diqu_tv = null;
    target.fapiao_address_tv = null;
    target.phone_et = null;
    target.ertong_wangfan_jia_ll = null;
    target.add_chengke_tv = null;
    target.recyclerview = null;
    target.price_total_tv = null;
    target.lianxiren_tv = null;
    target.lianxi_phone_tv = null;
    target.cb_child_check_box = null;
    target.chengren_price_type_tv = null;
    target.ertong_price_type_tv = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures target,
    // so a view left holding one would keep the activity reachable.
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f09106f.setOnClickListener(null);
    view7f09106f = null;
    view7f091503.setOnClickListener(null);
    view7f091503 = null;
  }
}
