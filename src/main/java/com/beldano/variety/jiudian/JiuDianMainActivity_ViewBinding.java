/*
 * Looks up each bound view of JiuDianMainActivity in a source view, stores it in the matching
 * field, and routes taps on ten views through debouncing listeners to the activity's one onClick,
 * which switches on the view id. Views that are both fields and tap targets are found once and
 * cast, and every tap target is also kept here so unbind can detach it. unbind clears all fields
 * and listeners and can run only once; a second call throws IllegalStateException.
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

public class JiuDianMainActivity_ViewBinding implements Unbinder {
  private JiuDianMainActivity target;

  /**
   * Holds iv_title_back, the one tap target with no field in the activity.
   */
  private View view;

  /**
   * view2 to view10 keep the tap targets that are also fields, in binding order; unbind calls
   * setOnClickListener on each, so it expects the constructor to have completed.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  public JiuDianMainActivity_ViewBinding(JiuDianMainActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public JiuDianMainActivity_ViewBinding(final JiuDianMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field or method in that message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.img_title_right_ll = Utils.findRequiredViewAsType(source, R.id.img_title_right_ll, "field 'img_title_right_ll'", LinearLayout.class);
    // Found once as a plain View so the same instance can be cast into get_address_tv and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.get_address_tv, "field 'get_address_tv' and method 'onClick'");
    target.get_address_tv = Utils.castView(view, R.id.get_address_tv, "field 'get_address_tv'", TextView.class);
    view2 = view;
    // Each listener calls back into the final target captured here; the debouncing base class
    // drops a tap that comes too soon after one it already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_address_ll, "field 'get_address_ll' and method 'onClick'");
    target.get_address_ll = Utils.castView(view, R.id.get_address_ll, "field 'get_address_ll'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guonei_jiudian_tv, "field 'guonei_jiudian_tv' and method 'onClick'");
    target.guonei_jiudian_tv = Utils.castView(view, R.id.guonei_jiudian_tv, "field 'guonei_jiudian_tv'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image views take no taps, so they are found and cast in one step and kept nowhere here.
    target.guonei_jiudian_img = Utils.findRequiredViewAsType(source, R.id.guonei_jiudian_img, "field 'guonei_jiudian_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guowai_jiudian_tv, "field 'guowai_jiudian_tv' and method 'onClick'");
    target.guowai_jiudian_tv = Utils.castView(view, R.id.guowai_jiudian_tv, "field 'guowai_jiudian_tv'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guowai_jiudian_img = Utils.findRequiredViewAsType(source, R.id.guowai_jiudian_img, "field 'guowai_jiudian_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ruzhu_ll, "field 'ruzhu_ll' and method 'onClick'");
    target.ruzhu_ll = Utils.castView(view, R.id.ruzhu_ll, "field 'ruzhu_ll'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidian_ll, "field 'lidian_ll' and method 'onClick'");
    target.lidian_ll = Utils.castView(view, R.id.lidian_ll, "field 'lidian_ll'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date and day-count labels are written by the activity but never tapped, so they are
    // plain typed lookups.
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.start_week_tv = Utils.findRequiredViewAsType(source, R.id.start_week_tv, "field 'start_week_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.end_week_tv = Utils.findRequiredViewAsType(source, R.id.end_week_tv, "field 'end_week_tv'", TextView.class);
    target.count_day_tv = Utils.findRequiredViewAsType(source, R.id.count_day_tv, "field 'count_day_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'onClick'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", EditText.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_img, "field 'search_clear_img' and method 'onClick'");
    target.search_clear_img = Utils.castView(view, R.id.search_clear_img, "field 'search_clear_img'", ImageView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_jiudian_tv, "field 'search_jiudian_tv' and method 'onClick'");
    target.search_jiudian_tv = Utils.castView(view, R.id.search_jiudian_tv, "field 'search_jiudian_tv'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_shoucang_ll gets no listener here; the activity sets its own plain listener in initView.
    target.top_shoucang_ll = Utils.findRequiredViewAsType(source, R.id.top_shoucang_ll, "field 'top_shoucang_ll'", LinearLayout.class);
    // Bound only for its tap; the activity's onClick answers it by calling finish.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled so the clears below still reach the
    // activity, and the null check makes a second unbind fail fast.
    JiuDianMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.img_title_right_ll = null;
    target.get_address_tv = null;
    target.get_address_ll = null;
    target.guonei_jiudian_tv = null;
    target.guonei_jiudian_img = null;
    target.guowai_jiudian_tv = null;
    target.guowai_jiudian_img = null;
    target.ruzhu_ll = null;
    target.lidian_ll = null;
    target.start_time_tv = null;
    target.start_week_tv = null;
    target.end_time_tv = null;
    target.end_week_tv = null;
    target.count_day_tv = null;
    target.search_et = null;
    target.search_clear_img = null;
    target.search_jiudian_tv = null;
    target.top_shoucang_ll = null;

    // Removing each listener drops the reference its anonymous class holds to the activity; the
    // holding fields are then nulled too.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
