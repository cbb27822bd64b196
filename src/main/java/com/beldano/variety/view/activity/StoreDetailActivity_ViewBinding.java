/*
 * Binds StoreDetailActivity's title bar views and two layouts by resource id. Only the back icon
 * gets a listener, which sends debounced clicks to target.onClick. That view is kept here so
 * unbind can remove its listener after nulling the six fields. A second unbind throws
 * IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Kept only so unbind can clear the back icon's click listener.
   */
  private View view2131296456;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // The right title text is bound without a click listener here, unlike the clickable one in
    // StartLiveActivity's binding.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.rlGr = Utils.findRequiredViewAsType(source, R.id.rl_gr, "field 'rlGr'", RelativeLayout.class);
    target.rlQy = Utils.findRequiredViewAsType(source, R.id.rl_qy, "field 'rlQy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above.
    this.target = null;

    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.rlGr = null;
    target.rlQy = null;

    // Detaching the listener drops the reference it holds to the activity.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
