/*
 * Finds the main tour screen's views inside a given root view, stores them in the activity's
 * fields, and sends clicks on four of those views to the activity's single onClick method. The
 * constructor does all lookups and listener wiring in one pass. unbind reverses this: it nulls the
 * activity fields and removes each click listener through the four View fields. Those View fields
 * exist so unbind can reach clickable views the activity keeps no field for. Each binding can be
 * unbound once; a second unbind call throws IllegalStateException.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind, which treats null here
   * as "already unbound".
   */
  private GenTuanYouMainActivity target;

  private View view7f090b7c;

  private View view7f090826;

  private View view7f0910ba;

  private View view7f090b7b;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity window;
   * the content view must already be set, or the required lookups fail.
   */
  public GenTuanYouMainActivity_ViewBinding(GenTuanYouMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view is of another type, so the
   * activity's layout must contain every view named below.
   */
  public GenTuanYouMainActivity_ViewBinding(final GenTuanYouMainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerview_tab'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    // order_list_tv is both stored in a field and clickable, so it is fetched once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.order_list_tv, "field 'order_list_tv' and method 'onClick'");
    target.order_list_tv = Utils.castView(view, R.id.order_list_tv, "field 'order_list_tv'", ImageView.class);
    view7f090b7c = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_radiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'main_radiogroup'", RadioGroup.class);
    target.main_radiobutton_gentuan = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_gentuan, "field 'main_radiobutton_gentuan'", RadioButton.class);
    target.main_radiobutton_zizhu = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_zizhu, "field 'main_radiobutton_zizhu'", RadioButton.class);
    target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
    // The back icon, the collect row and the right order row only get click handling, so only this
    // binding holds a reference to each of them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_shoucang_ll, "method 'onClick'");
    view7f0910ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list_right_ll, "method 'onClick'");
    view7f090b7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, marking the binding spent, while
    // the local is still used to clear the activity's fields.
    GenTuanYouMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_type = null;
    target.recyclerview_tab = null;
    target.refreshlayout = null;
    target.tv_search = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.order_list_tv = null;
    target.main_radiogroup = null;
    target.main_radiobutton_gentuan = null;
    target.main_radiobutton_zizhu = null;
    target.search_top_et = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // holds the activity.
    view7f090b7c.setOnClickListener(null);
    view7f090b7c = null;
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f0910ba.setOnClickListener(null);
    view7f0910ba = null;
    view7f090b7b.setOnClickListener(null);
    view7f090b7b = null;
  }
}
