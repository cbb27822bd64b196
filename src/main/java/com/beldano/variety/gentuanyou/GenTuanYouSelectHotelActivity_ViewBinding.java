/*
 * Connects the hotel list screen's title, refresh layout and list fields to their layout views,
 * and sends back-button clicks to the activity's onClick through a debouncing listener. unbind may
 * run only once; it clears those fields and detaches the listener from the kept back view.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouSelectHotelActivity_ViewBinding implements Unbinder {
  private GenTuanYouSelectHotelActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity has no field for the back
   * view.
   */
  private View view7f080211;

  public GenTuanYouSelectHotelActivity_ViewBinding(GenTuanYouSelectHotelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouSelectHotelActivity_ViewBinding(final GenTuanYouSelectHotelActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouSelectHotelActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_right = null;
    target.refreshlayout = null;
    target.recyclerview_list = null;

    view7f080211.setOnClickListener(null);
    view7f080211 = null;
  }
}
