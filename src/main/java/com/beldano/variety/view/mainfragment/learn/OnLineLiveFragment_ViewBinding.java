/*
 * Wires an OnLineLiveFragment to the views inside a given root view. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the fragment. It
 * also attaches debounced click listeners that forward to the fragment's onClick. unbind reverses
 * this, clearing the fragment's view fields and detaching the two listeners. The constructor must
 * run before unbind, and unbind succeeds only once per binding.
 */
package com.beldano.variety.view.mainfragment.learn;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.AutoLocateHorizontalView;
import com.beldano.variety.view.widgets.autoview.CustomView;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class OnLineLiveFragment_ViewBinding implements Unbinder {
  private OnLineLiveFragment target;

  /**
   * Kept so unbind can remove the click listener, since the fragment's own field is nulled before
   * the listeners are detached.
   */
  private View rlOnliveLiveOplayerView;

  private View etSearchRoomView;

  /**
   * Each lookup goes through Butterknife's Utils, whose required-view helpers throw when an id is
   * absent and use the quoted field description in the message, so binding stops at the first
   * missing view.
   */
  public OnLineLiveFragment_ViewBinding(final OnLineLiveFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_onlive_live_oplayer, "field 'rlOnliveLiveOplayer' and method 'onClick'");
    target.rlOnliveLiveOplayer = Utils.castView(view, R.id.rl_onlive_live_oplayer, "field 'rlOnliveLiveOplayer'", RelativeLayout.class);
    rlOnliveLiveOplayerView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once; both listeners forward to the same onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_room, "field 'etSearchRoom' and method 'onClick'");
    target.etSearchRoom = Utils.castView(view, R.id.et_search_room, "field 'etSearchRoom'", TextView.class);
    etSearchRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    // line and line1 are bound as plain Views without a cast, so any view type at those ids is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.grid1, "field 'gridView1'", GridView.class);
    target.autoScroll = Utils.findRequiredViewAsType(source, R.id.auto_scroll, "field 'autoScroll'", AutoLocateHorizontalView.class);
    target.consumePushRecy = Utils.findRequiredViewAsType(source, R.id.consume_push_recy, "field 'consumePushRecy'", RecyclerView.class);
    target.consumeScrollView = Utils.findRequiredViewAsType(source, R.id.consume_scrollView, "field 'consumeScrollView'", CustomView.class);
    target.rlBgs = Utils.findRequiredViewAsType(source, R.id.rl_bgs, "field 'rlBgs'", RelativeLayout.class);
    target.llBgs = Utils.findRequiredViewAsType(source, R.id.ll_bs, "field 'llBgs'", LinearLayout.class);
    target.ll_bbg = Utils.findRequiredViewAsType(source, R.id.ll_bbg, "field 'll_bbg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnLineLiveFragment target = this.target;
    // Clearing target here makes a second unbind call throw at this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rlOnliveLiveOplayer = null;
    target.etSearchRoom = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.line = null;
    target.line1 = null;
    target.gridContent = null;
    target.gridView = null;
    target.gridView1 = null;
    target.autoScroll = null;
    target.consumePushRecy = null;
    target.consumeScrollView = null;
    target.rlBgs = null;
    target.llBgs = null;
    target.ll_bbg = null;

    // The listeners are detached through the view references kept at bind time, which stay set
    // after the fragment's fields are cleared.
    rlOnliveLiveOplayerView.setOnClickListener(null);
    rlOnliveLiveOplayerView = null;
    etSearchRoomView.setOnClickListener(null);
    etSearchRoomView = null;
  }
}
