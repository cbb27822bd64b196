/*
 * Connects a PinDuoDuoctivity instance to the views of its layout and later releases them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * looks up each view by id under the given root, casts it to the field's type and stores it on the
 * target. unbind may run only once: it drops the binder's reference to the target and nulls every
 * field it set, so the activity no longer holds those views.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

public class PinDuoDuoctivity_ViewBinding implements Unbinder {
  private PinDuoDuoctivity target;

  public PinDuoDuoctivity_ViewBinding(PinDuoDuoctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinDuoDuoctivity_ViewBinding(PinDuoDuoctivity target, View source) {
    this.target = target;

    // If a view is missing from the layout or has the wrong type, this lookup throws and names the
    // field from the description string, so the layout must contain all eight ids.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    target.ivLabe = Utils.findRequiredViewAsType(source, R.id.iv_labe, "field 'ivLabe'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinDuoDuoctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpagerMain = null;
    target.viewPager = null;
    target.actionbarBack = null;
    target.ivLabe = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.titlelayout = null;
  }
}
