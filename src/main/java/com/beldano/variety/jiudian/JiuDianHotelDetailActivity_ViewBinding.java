/*
 * Binds JiuDianHotelDetailActivity's fields to views in its layout and sends clicks from six views
 * to the activity's single onClick. Only call_phone_ll is both a field and a click source. The
 * other five clickable views are held in this class just so unbind can detach their listeners. The
 * constructor must run once the layout is in place. unbind then clears every field and listener,
 * and it throws if called twice.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.widgets.MyExpandableListView;

public class JiuDianHotelDetailActivity_ViewBinding implements Unbinder {
  private JiuDianHotelDetailActivity target;

  /**
   * There is one such field per clickable view, kept only so unbind can detach its listener. The
   * call_phone_ll view is stored here as well as in the activity's field.
   */
  private View view7f0901ae;

  private View view7f0910b2;

  private View view7f09087e;

  private View view7f090ebe;

  private View view7f0908fa;

  private View view7f09065f;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public JiuDianHotelDetailActivity_ViewBinding(JiuDianHotelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the six anonymous listeners can capture it and call its onClick.
   */
  public JiuDianHotelDetailActivity_ViewBinding(final JiuDianHotelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw IllegalStateException with the
    // quoted field name, so construction fails at once.
    target.hotel_name_tv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotel_name_tv'", TextView.class);
    target.hotel_type_tv = Utils.findRequiredViewAsType(source, R.id.hotel_type_tv, "field 'hotel_type_tv'", TextView.class);
    target.hotel_info_tv = Utils.findRequiredViewAsType(source, R.id.hotel_info_tv, "field 'hotel_info_tv'", TextView.class);
    target.hotel_address_tv = Utils.findRequiredViewAsType(source, R.id.hotel_address_tv, "field 'hotel_address_tv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_pager, "field 'mViewPager'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ruzhu_time_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_time_tv, "field 'ruzhu_time_tv'", TextView.class);
    target.count_day_tv = Utils.findRequiredViewAsType(source, R.id.count_day_tv, "field 'count_day_tv'", TextView.class);
    target.lidian_time_tv = Utils.findRequiredViewAsType(source, R.id.lidian_time_tv, "field 'lidian_time_tv'", TextView.class);
    target.ruzhu_lidian_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_lidian_tv, "field 'ruzhu_lidian_tv'", TextView.class);
    target.quxiao_zhengce_tv = Utils.findRequiredViewAsType(source, R.id.quxiao_zhengce_tv, "field 'quxiao_zhengce_tv'", TextView.class);
    target.ruzhu_shouxu_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_shouxu_tv, "field 'ruzhu_shouxu_tv'", TextView.class);
    target.xiedai_chongwu_tv = Utils.findRequiredViewAsType(source, R.id.xiedai_chongwu_tv, "field 'xiedai_chongwu_tv'", TextView.class);
    // MyExpandableListView is the app's own widget, so the layout element must be that class or a
    // subclass.
    target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", MyExpandableListView.class);
    target.tag_zaocan_tv = Utils.findRequiredViewAsType(source, R.id.tag_zaocan_tv, "field 'tag_zaocan_tv'", TextView.class);
    target.tag_chuang_tv = Utils.findRequiredViewAsType(source, R.id.tag_chuang_tv, "field 'tag_chuang_tv'", TextView.class);
    target.tag_wifi_tv = Utils.findRequiredViewAsType(source, R.id.tag_wifi_tv, "field 'tag_wifi_tv'", TextView.class);
    // jiudian_top_shoucang_img is bound as a CheckBox despite its _img suffix, so the layout must
    // declare a CheckBox there.
    target.jiudian_top_shoucang_img = Utils.findRequiredViewAsType(source, R.id.jiudian_top_shoucang_img, "field 'jiudian_top_shoucang_img'", CheckBox.class);
    // The view is looked up once. castView checks its type for the field, and the same reference
    // then gets the listener. The description names both uses, so an error message covers both.
    view = Utils.findRequiredView(source, R.id.call_phone_ll, "field 'call_phone_ll' and method 'onClick'");
    target.call_phone_ll = Utils.castView(view, R.id.call_phone_ll, "field 'call_phone_ll'", LinearLayout.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This one is field-only, with no listener attached.
    target.hotel_zhengce_ll = Utils.findRequiredViewAsType(source, R.id.hotel_zhengce_ll, "field 'hotel_zhengce_ll'", LinearLayout.class);
    // This and the next four views have no field. They are bound here only to forward clicks.
    view = Utils.findRequiredView(source, R.id.top_fanhui_img, "method 'onClick'");
    view7f0910b2 = view;
    // Every listener calls the same target.onClick, so the activity must branch on v.getId() to
    // tell these six views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiudian_top_fenxiang_img, "method 'onClick'");
    view7f09087e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruzhu_time_ll, "method 'onClick'");
    view7f090ebe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidian_time_ll, "method 'onClick'");
    view7f0908fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_detail_filter_ll, "method 'onClick'");
    view7f09065f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so this.target is null before any field is cleared. A repeat call then
    // fails at the check below.
    JiuDianHotelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including call_phone_ll, which is also a
    // click source.
    target.hotel_name_tv = null;
    target.hotel_type_tv = null;
    target.hotel_info_tv = null;
    target.hotel_address_tv = null;
    target.mViewPager = null;
    target.tvPage = null;
    target.ruzhu_time_tv = null;
    target.count_day_tv = null;
    target.lidian_time_tv = null;
    target.ruzhu_lidian_tv = null;
    target.quxiao_zhengce_tv = null;
    target.ruzhu_shouxu_tv = null;
    target.xiedai_chongwu_tv = null;
    target.expandable_listview = null;
    target.tag_zaocan_tv = null;
    target.tag_chuang_tv = null;
    target.tag_wifi_tv = null;
    target.jiudian_top_shoucang_img = null;
    target.call_phone_ll = null;
    target.hotel_zhengce_ll = null;

    // Each of the six stored views has its listener removed, which drops its reference to the
    // activity. Skipping any one would keep target reachable from that view.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0910b2.setOnClickListener(null);
    view7f0910b2 = null;
    view7f09087e.setOnClickListener(null);
    view7f09087e = null;
    view7f090ebe.setOnClickListener(null);
    view7f090ebe = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
    view7f09065f.setOnClickListener(null);
    view7f09065f = null;
  }
}
