/*
 * Connects MenPiaoShouCangActivity's six view fields to views found by id and sends clicks on
 * search_clear_img to the activity's onClick. unbind nulls the fields and removes that click
 * listener.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MenPiaoShouCangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MenPiaoShouCangActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View view7f090ef0;

  public MenPiaoShouCangActivity_ViewBinding(MenPiaoShouCangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoShouCangActivity_ViewBinding(final MenPiaoShouCangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the type does not match, and the
    // message names the field.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tuijain_recy = Utils.findRequiredViewAsType(source, R.id.tuijain_recy, "field 'tuijain_recy'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // The description mentions both the field and the method, because this view gets a click
    // listener as well as a field.
    view = Utils.findRequiredView(source, R.id.search_clear_img, "field 'search_clear_img' and method 'onClick'");
    target.search_clear_img = Utils.castView(view, R.id.search_clear_img, "field 'search_clear_img'", ImageView.class);
    view7f090ef0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then passes the clicked view to
    // target.onClick, whose switch checks the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MenPiaoShouCangActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tvTitleText = null;
    target.mRefreshLayout = null;
    target.tuijain_recy = null;
    target.search_et = null;
    target.search_clear_img = null;

    // The listener captures target, so removing it drops that reference from the view.
    view7f090ef0.setOnClickListener(null);
    view7f090ef0 = null;
  }
}
