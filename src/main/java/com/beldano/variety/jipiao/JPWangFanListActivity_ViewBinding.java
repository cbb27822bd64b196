/*
 * Binds the views of a round-trip flight list screen onto JPWangFanListActivity and routes clicks
 * on nine views to the activity's single onClick. Four views (the price and time sort labels for
 * each leg) are both activity fields and click sources. One lookup serves both roles, and the
 * binding also keeps its own reference so the listener can be removed later. The constructor binds
 * everything, and unbind reverses it exactly once, clearing the activity's fields and then
 * detaching all nine listeners.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JPWangFanListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; set to null by unbind so a repeated call is rejected.
   */
  private JPWangFanListActivity target;

  /**
   * These nine fields hold every view that gets a click listener, including the four also stored
   * on the activity, so unbind can detach each one.
   */
  private View sortPriceTv;

  private View sortTimeTv;

  private View returnSortPriceTv;

  private View returnSortTimeTv;

  private View ivTitleBack;

  private View shaixuanLl;

  private View tijiaoNextTv;

  private View startTimeRl;

  private View returnTimeRl;

  public JPWangFanListActivity_ViewBinding(JPWangFanListActivity target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run
    // first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JPWangFanListActivity_ViewBinding(final JPWangFanListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // or a mismatched type throws IllegalStateException naming the quoted field.
    target.start_city_tv = Utils.findRequiredViewAsType(source, R.id.start_city_tv, "field 'start_city_tv'", TextView.class);
    target.return_city_tv = Utils.findRequiredViewAsType(source, R.id.return_city_tv, "field 'return_city_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.return_time_tv = Utils.findRequiredViewAsType(source, R.id.return_time_tv, "field 'return_time_tv'", TextView.class);
    // For a view that is both a field and a click source, one findRequiredView result feeds both
    // roles: castView checks the type for the activity field, and the uncast reference is kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.sort_price_tv, "field 'sort_price_tv' and method 'onClick'");
    target.sort_price_tv = Utils.castView(view, R.id.sort_price_tv, "field 'sort_price_tv'", TextView.class);
    sortPriceTv = view;
    // The debouncing listener drops a click that arrives too soon after an accepted one before
    // forwarding the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator view under each sort label is stored as a plain View, so no cast is done and
    // any widget type is accepted.
    target.sort_price_view = Utils.findRequiredView(source, R.id.sort_price_view, "field 'sort_price_view'");
    view = Utils.findRequiredView(source, R.id.sort_time_tv, "field 'sort_time_tv' and method 'onClick'");
    target.sort_time_tv = Utils.castView(view, R.id.sort_time_tv, "field 'sort_time_tv'", TextView.class);
    sortTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sort_time_view = Utils.findRequiredView(source, R.id.sort_time_view, "field 'sort_time_view'");
    view = Utils.findRequiredView(source, R.id.return_sort_price_tv, "field 'return_sort_price_tv' and method 'onClick'");
    target.return_sort_price_tv = Utils.castView(view, R.id.return_sort_price_tv, "field 'return_sort_price_tv'", TextView.class);
    returnSortPriceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.return_sort_price_view = Utils.findRequiredView(source, R.id.return_sort_price_view, "field 'return_sort_price_view'");
    view = Utils.findRequiredView(source, R.id.return_sort_time_tv, "field 'return_sort_time_tv' and method 'onClick'");
    target.return_sort_time_tv = Utils.castView(view, R.id.return_sort_time_tv, "field 'return_sort_time_tv'", TextView.class);
    returnSortTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.return_sort_time_view = Utils.findRequiredView(source, R.id.return_sort_time_view, "field 'return_sort_time_view'");
    // The layout must declare this exact SmartRefreshLayout type, or the cast throws.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerview_left'", RecyclerView.class);
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerview_right'", RecyclerView.class);
    target.chufa_select_info_tv = Utils.findRequiredViewAsType(source, R.id.chufa_select_info_tv, "field 'chufa_select_info_tv'", TextView.class);
    target.chufa_select_price_tv = Utils.findRequiredViewAsType(source, R.id.chufa_select_price_tv, "field 'chufa_select_price_tv'", TextView.class);
    target.fanhui_select_info_tv = Utils.findRequiredViewAsType(source, R.id.fanhui_select_info_tv, "field 'fanhui_select_info_tv'", TextView.class);
    target.fanhui_select_price_tv = Utils.findRequiredViewAsType(source, R.id.fanhui_select_price_tv, "field 'fanhui_select_price_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // The remaining five click sources have no activity field, so only the binding keeps them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, tapping the title back icon calls target.onClick with that ImageView, the
        // same entry point the eight other listeners use, so the activity tells them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan_ll, "method 'onClick'");
    shaixuanLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao_next_tv, "method 'onClick'");
    tijiaoNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_rl, "method 'onClick'");
    startTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_time_rl, "method 'onClick'");
    // If this last lookup fails, the exception leaves the earlier fields and listeners in place,
    // and no binding object is returned to unbind them.
    returnTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JPWangFanListActivity target = this.target;
    // target is nulled before the cleanup, so a second call always throws here instead of reaching
    // the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views; the four sort labels
    // are cleared here and again, via the binding's own references, below.
    target.start_city_tv = null;
    target.return_city_tv = null;
    target.start_time_tv = null;
    target.return_time_tv = null;
    target.sort_price_tv = null;
    target.sort_price_view = null;
    target.sort_time_tv = null;
    target.sort_time_view = null;
    target.return_sort_price_tv = null;
    target.return_sort_price_view = null;
    target.return_sort_time_tv = null;
    target.return_sort_time_view = null;
    target.refreshlayout = null;
    target.recyclerview_left = null;
    target.recyclerview_right = null;
    target.chufa_select_info_tv = null;
    target.chufa_select_price_tv = null;
    target.fanhui_select_info_tv = null;
    target.fanhui_select_price_tv = null;
    target.price_tv = null;

    // Each listener captures the activity, so detaching all nine stops the views from holding the
    // activity after unbinding.
    sortPriceTv.setOnClickListener(null);
    sortPriceTv = null;
    sortTimeTv.setOnClickListener(null);
    sortTimeTv = null;
    returnSortPriceTv.setOnClickListener(null);
    returnSortPriceTv = null;
    returnSortTimeTv.setOnClickListener(null);
    returnSortTimeTv = null;
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
    shaixuanLl.setOnClickListener(null);
    shaixuanLl = null;
    tijiaoNextTv.setOnClickListener(null);
    tijiaoNextTv = null;
    startTimeRl.setOnClickListener(null);
    startTimeRl = null;
    returnTimeRl.setOnClickListener(null);
    returnTimeRl = null;
  }
}
