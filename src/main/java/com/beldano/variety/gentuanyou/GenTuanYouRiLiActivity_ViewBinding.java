/*
 * Connects the calendar screen's Java fields to views in its layout and routes clicks on six of
 * those views to the activity's onClick. The one-argument constructor uses the activity window's
 * decor view as the root to search and delegates to the two-argument constructor. That constructor
 * looks up each id, casts the view to the field's type and assigns it on the target. Views that
 * also take clicks are kept in this class's view fields so that unbind can detach their listeners.
 * unbind may run only once after binding; it nulls every assigned field on the target and releases
 * the kept views.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.beldano.variety.R;

public class GenTuanYouRiLiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it to non-null, and unbind clears it, so unbind
   * also uses it to tell whether the bindings are still live.
   */
  private GenTuanYouRiLiActivity target;

  private View view7f0803ed;

  private View view7f0803ee;

  private View view7f080186;

  private View view7f080190;

  private View view7f080211;

  private View view7f080232;

  public GenTuanYouRiLiActivity_ViewBinding(GenTuanYouRiLiActivity target) {
    // Searching from the decor view covers the whole window, so any id inflated into the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouRiLiActivity_ViewBinding(final GenTuanYouRiLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.riqi_tv = Utils.findRequiredViewAsType(source, R.id.riqi_tv, "field 'riqi_tv'", TextView.class);
    target.last_month_tv = Utils.findRequiredViewAsType(source, R.id.last_month_tv, "field 'last_month_tv'", ImageView.class);
    target.next_month_tv = Utils.findRequiredViewAsType(source, R.id.next_month_tv, "field 'next_month_tv'", ImageView.class);
    // The lookup is split in two so the same View object can be cast into the field and also kept
    // for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.chengren_icon_jianxz, "field 'chengren_icon_jianxz' and method 'onClick'");
    target.chengren_icon_jianxz = Utils.castView(view, R.id.chengren_icon_jianxz, "field 'chengren_icon_jianxz'", ImageView.class);
    view7f0803ed = view;
    // The debouncing listener drops rapid repeat clicks before passing one on to doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengren_icon_jia_xz, "field 'chengren_icon_jia_xz' and method 'onClick'");
    target.chengren_icon_jia_xz = Utils.castView(view, R.id.chengren_icon_jia_xz, "field 'chengren_icon_jia_xz'", ImageView.class);
    view7f0803ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chengren_num_tv = Utils.findRequiredViewAsType(source, R.id.chengren_num_tv, "field 'chengren_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ertong_icon_jianxz, "field 'ertong_icon_jianxz' and method 'onClick'");
    target.ertong_icon_jianxz = Utils.castView(view, R.id.ertong_icon_jianxz, "field 'ertong_icon_jianxz'", ImageView.class);
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ertong_icon_jia_xz, "field 'ertong_icon_jia_xz' and method 'onClick'");
    target.ertong_icon_jia_xz = Utils.castView(view, R.id.ertong_icon_jia_xz, "field 'ertong_icon_jia_xz'", ImageView.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ertong_num_tv = Utils.findRequiredViewAsType(source, R.id.ertong_num_tv, "field 'ertong_num_tv'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.chengren_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_price_tv, "field 'chengren_price_tv'", TextView.class);
    target.ertong_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_price_tv, "field 'ertong_price_tv'", TextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // The back and next views are looked up only for their click listeners. The activity keeps no
    // field for them, so only the kept reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouRiLiActivity target = this.target;
    // A second unbind fails here instead of going on to call methods on the view fields, which
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any repeat call fail at the check above.
    this.target = null;

    target.mTitleText = null;
    target.miui10Calendar = null;
    target.riqi_tv = null;
    target.last_month_tv = null;
    target.next_month_tv = null;
    target.chengren_icon_jianxz = null;
    target.chengren_icon_jia_xz = null;
    target.chengren_num_tv = null;
    target.ertong_icon_jianxz = null;
    target.ertong_icon_jia_xz = null;
    target.ertong_num_tv = null;
    target.bottom_ll = null;
    target.chengren_price_tv = null;
    target.ertong_price_tv = null;
    target.check_box = null;

    // Removing each listener drops the anonymous listener's hold on target, so these views no
    // longer keep the activity reachable.
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
  }
}
