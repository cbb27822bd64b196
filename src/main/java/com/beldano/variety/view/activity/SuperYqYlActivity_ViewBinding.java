/*
 * Binds ten views of a SuperYqYlActivity to its fields by resource id and releases them on unbind.
 * Each lookup fails with an exception if the id is not found under the root or the view has
 * another type, so the layout must contain all ten.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class SuperYqYlActivity_ViewBinding implements Unbinder {
  private SuperYqYlActivity target;

  public SuperYqYlActivity_ViewBinding(SuperYqYlActivity target) {
    // The one-argument form searches from the window's decor view, which holds the content set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SuperYqYlActivity_ViewBinding(SuperYqYlActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Here layoutTop must be a RelativeLayout, unlike the LinearLayout bound to the same id in the
    // member screen binding.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYq'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.llFx = Utils.findRequiredViewAsType(source, R.id.ll_fx, "field 'llFx'", LinearLayout.class);
    target.llLj = Utils.findRequiredViewAsType(source, R.id.ll_lj, "field 'llLj'", LinearLayout.class);
    target.llJl = Utils.findRequiredViewAsType(source, R.id.ll_jl, "field 'llJl'", LinearLayout.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperYqYlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbind.
    target.ivTitleBack = null;
    target.layoutTop = null;
    target.tvYq = null;
    target.tvSm = null;
    target.llFx = null;
    target.llLj = null;
    target.llJl = null;
    target.tvSp = null;
    target.tv_gz = null;
    target.tv_time = null;
  }
}
