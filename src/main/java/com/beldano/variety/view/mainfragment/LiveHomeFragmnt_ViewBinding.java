/*
 * Binds five view fields of LiveHomeFragmnt from an inflated layout and later releases them. The
 * constructor looks up each view by its id in source and casts it to the field's type. unbind
 * clears the stored target first and then each field, so it can run only once per binding.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

public class LiveHomeFragmnt_ViewBinding implements Unbinder {
  private LiveHomeFragmnt target;

  public LiveHomeFragmnt_ViewBinding(LiveHomeFragmnt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, naming the quoted field in the message.
    target.mSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_view_live, "field 'mSuperRecyclerView'", SuperRecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveHomeFragmnt target = this.target;
    // A second unbind call ends here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer holds these views after unbinding.
    target.mSuperRecyclerView = null;
    target.iv_search = null;
    target.iv_more = null;
    target.tablayout = null;
    target.titleLayout = null;
  }
}
