/*
 * Fills GasStationActivity's five view fields by looking up each id in a source view, and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. Each lookup throws an exception naming the field if the view is missing or has another
 * type. unbind nulls the fields and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class GasStationActivity_ViewBinding implements Unbinder {
  private GasStationActivity target;

  public GasStationActivity_ViewBinding(GasStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasStationActivity_ViewBinding(GasStationActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.locationAddress, "field 'locationAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GasStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.locationAddress = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleLayout = null;
  }
}
