/*
 * Finds the activity's refresh layout, list, comment box and send label in a view tree and stores
 * them in the activity's fields. Taps on the back icon go to the activity's onClick through a
 * debouncing listener. unbind clears the fields and the listener and may run only once.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class HuoDonDetailActivity_ViewBinding implements Unbinder {
  private HuoDonDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View ivTitleBack;

  public HuoDonDetailActivity_ViewBinding(HuoDonDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HuoDonDetailActivity_ViewBinding(final HuoDonDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.refreshlayout_hd = Utils.findRequiredViewAsType(source, R.id.refreshlayout_hd, "field 'refreshlayout_hd'", SmartRefreshLayout.class);
    target.recyclerview_hd = Utils.findRequiredViewAsType(source, R.id.recyclerview_hd, "field 'recyclerview_hd'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuoDonDetailActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout_hd = null;
    target.recyclerview_hd = null;
    target.et_comment = null;
    target.tv_send_comment = null;

    // Removing the listener drops its reference to the activity.
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
  }
}
