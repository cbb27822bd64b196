/*
 * Connects a ConsumeFragment to its layout. The constructor finds 21 required views under the
 * given root and stores each in the fragment's matching field: header, banner, grids, five images,
 * a push list, a scroll view, a refresh layout, and the location and toolbar views. unbind sets
 * those same fields back to null. No click listeners are attached, so unbind has only fields to
 * clear. The constructor must run before the fragment reads any of these fields, and unbind may
 * run at most once per instance.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meiko.banner.banner.HBanner;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.CustomView;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class ConsumeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null the bindings count as cleared, which is how a
   * second unbind is detected.
   */
  private ConsumeFragment target;

  /**
   * source must be the fragment's inflated root view. Each lookup throws IllegalStateException
   * naming the field if its ID is missing from that tree or its view has the wrong class, so one
   * absent view fails the whole bind and leaves the earlier fields set.
   */
  public ConsumeFragment_ViewBinding(ConsumeFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HBanner.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
    target.rlVpContainer = Utils.findRequiredViewAsType(source, R.id.rl_vp_container, "field 'rlVpContainer'", RelativeLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.consumePushRecy = Utils.findRequiredViewAsType(source, R.id.consume_push_recy, "field 'consumePushRecy'", RecyclerView.class);
    target.consume_scrollView = Utils.findRequiredViewAsType(source, R.id.consume_scrollView, "field 'consume_scrollView'", CustomView.class);
    // refreshLayout comes from the consume_srl ID rather than an ID matching its name, so layout
    // edits must keep that ID.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.ll_fl = Utils.findRequiredViewAsType(source, R.id.ll_fl, "field 'll_fl'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies to a local and clears this.target before touching the fields, so a repeated call
    // reaches the null check and throws instead of quietly doing nothing.
    ConsumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds references to the old view tree; any
    // fragment code that reads these fields after unbind sees null.
    target.header = null;
    target.banner = null;
    target.gridContent = null;
    target.rlVpContainer = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.consumePushRecy = null;
    target.consume_scrollView = null;
    target.refreshLayout = null;
    target.ivLocation = null;
    target.tv_location = null;
    target.find = null;
    target.ivScan = null;
    target.ivMessage = null;
    target.topLayout = null;
    target.ll_fl = null;
    target.gridView = null;
    target.iv_red = null;
  }
}
