/*
 * Binds the group-result activity's view fields to its layout under a root view, and clears them
 * again on unbind. The single-argument constructor uses the activity window's decor view as the
 * search root. unbind nulls the same fields and uses the stored target as the marker of a live
 * binding, throwing if it is called a second time.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class SureGrabActivity_ViewBinding implements Unbinder {
  private SureGrabActivity target;

  @UiThread
  public SureGrabActivity_ViewBinding(SureGrabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureGrabActivity_ViewBinding(SureGrabActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or an incompatible view type throws an
    // IllegalStateException that names the quoted field.
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.acbRootView = Utils.findRequiredViewAsType(source, R.id.acb_root_view, "field 'acbRootView'", LinearLayout.class);
    // The field is a plain View, so the untyped lookup is used; no cast can fail here, only a
    // missing id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivOwner = Utils.findRequiredViewAsType(source, R.id.iv_owner, "field 'ivOwner'", ImageView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureGrabActivity target = this.target;
    // The first unbind leaves target null, so this guards against a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridContent = null;
    target.tvJoin = null;
    target.acbRootView = null;
    target.line = null;
    target.ivOwner = null;
    target.tvOwner = null;
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
  }
}
