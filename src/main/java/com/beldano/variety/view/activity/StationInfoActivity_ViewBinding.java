/*
 * Binds StationInfoActivity's fields. Each required view is found under the source root by id and
 * cast to the field's type. Debounced clicks on sureButton go to target.onViewClicked. Only
 * sureButton gets a listener, so only that view is also held here for unbind. unbind nulls all
 * fifteen fields on the target and removes the listener; a second call throws
 * IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class StationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which treats null as already unbound.
   */
  private StationInfoActivity target;

  /**
   * Kept so unbind can remove the sureButton click listener.
   */
  private View view2131300329;

  public StationInfoActivity_ViewBinding(StationInfoActivity target) {
    // The decor view is the search root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public StationInfoActivity_ViewBinding(final StationInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.stationImage = Utils.findRequiredViewAsType(source, R.id.stationImage, "field 'stationImage'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.openPiao = Utils.findRequiredViewAsType(source, R.id.openPiao, "field 'openPiao'", TextView.class);
    target.oilType = Utils.findRequiredViewAsType(source, R.id.oilType, "field 'oilType'", TextView.class);
    target.oilTypeLayout = Utils.findRequiredViewAsType(source, R.id.oilTypeLayout, "field 'oilTypeLayout'", FrameLayout.class);
    target.priceActivity = Utils.findRequiredViewAsType(source, R.id.priceActivity, "field 'priceActivity'", TextView.class);
    target.priceStation = Utils.findRequiredViewAsType(source, R.id.priceStation, "field 'priceStation'", TextView.class);
    target.priceGj = Utils.findRequiredViewAsType(source, R.id.priceGj, "field 'priceGj'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The raw view is found first so it can be both cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", TextView.class);
    view2131300329 = view;
    // Clicks that arrive right after a handled one are dropped, so a double tap starts
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    StationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind stop at the check above.
    this.target = null;

    target.customActionBar = null;
    target.stationImage = null;
    target.hintText = null;
    target.stationName = null;
    target.address = null;
    target.time = null;
    target.openPiao = null;
    target.oilType = null;
    target.oilTypeLayout = null;
    target.priceActivity = null;
    target.priceStation = null;
    target.priceGj = null;
    target.recyclerView = null;
    target.sureButton = null;
    target.distance = null;

    // Removing the listener releases the anonymous listener, which references the activity.
    view2131300329.setOnClickListener(null);
    view2131300329 = null;
  }
}
