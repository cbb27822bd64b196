/*
 * Assigns six MyLiversActivity fields (back and right icons, title and right text, top bar,
 * content grid) from views found by id under a source view; no listeners are attached, so unbind
 * only nulls these fields, once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class MyLiversActivity_ViewBinding implements Unbinder {
  private MyLiversActivity target;

  public MyLiversActivity_ViewBinding(MyLiversActivity target) {
    // Uses the window decor view as the root, so call it once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyLiversActivity_ViewBinding(MyLiversActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // The grid is cast to NoScrollGridView, so the view with this id must be of that type.
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    MyLiversActivity target = this.target;
    // Calling unbind again after the fields are cleared throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.layoutTop = null;
    target.gridContent = null;
  }
}
