/*
 * Looks up an IndexFragment2's views in an inflated view tree, stores each in a fragment field and
 * wires one click handler; unbind reverses both. The lookups run in the constructor in field
 * order, and each throws IllegalStateException if its view is absent or of the wrong class. The
 * classification view is also kept in a field of this class, because unbind removes its listener
 * after the fragment's own field has been nulled. Clearing the target during unbind makes a second
 * call throw.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class IndexFragment2_ViewBinding implements Unbinder {
  private IndexFragment2 target;

  /**
   * Kept apart from target.classification so the listener can still be removed in unbind after
   * that field is set to null.
   */
  private View classificationView;

  public IndexFragment2_ViewBinding(final IndexFragment2 target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    // Looked up once untyped and then cast, so the same View instance serves both the field and
    // the listener; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.classification, "field 'classification' and method 'onViewClicked'");
    target.classification = Utils.castView(view, R.id.classification, "field 'classification'", TextView.class);
    classificationView = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so a quick
    // double tap calls onViewClicked once; the listener uses the target captured by the
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // banner_bg is taken as a plain View with no type check, so any view class with that ID is
    // accepted.
    target.banner_bg = Utils.findRequiredView(source, R.id.banner_bg, "field 'banner_bg'");
    target.menusRecycle = Utils.findRequiredViewAsType(source, R.id.menusRecycle, "field 'menusRecycle'", RecyclerView.class);
    target.menuRecycle = Utils.findRequiredViewAsType(source, R.id.menuRecycle, "field 'menuRecycle'", RecyclerView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.newImage, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.brandImage, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_twos, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.likeImage, "field 'likeImage'", ImageView.class);
    target.hotNumber = Utils.findRequiredViewAsType(source, R.id.hotNumber, "field 'hotNumber'", TextView.class);
    target.moreMenuView = Utils.findRequiredViewAsType(source, R.id.more_menu_view, "field 'moreMenuView'", TextView.class);
    target.hot_commond_layout = Utils.findRequiredViewAsType(source, R.id.hot_commond_layout, "field 'hot_commond_layout'", LinearLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.find = null;
    target.classification = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.ivRed = null;
    target.twinklingRefreshLayout = null;
    target.banner = null;
    target.banner_bg = null;
    target.menusRecycle = null;
    target.menuRecycle = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.likeImage = null;
    target.hotNumber = null;
    target.moreMenuView = null;
    target.hot_commond_layout = null;
    target.liveLayout = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // fields are now null. This relies on classificationView being non-null, which the constructor
    // guarantees.
    classificationView.setOnClickListener(null);
    classificationView = null;
  }
}
