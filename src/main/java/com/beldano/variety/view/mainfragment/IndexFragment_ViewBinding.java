/*
 * Looks up an IndexFragment's location, search, classification, list, refresh and badge views in a
 * view tree, stores them in the fragment's fields, and hooks a debounced click on classification
 * to onViewClicked. unbind nulls those fields, removes the click listener through the separately
 * kept view reference, and throws if it is called a second time.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.mvchelper.coolrefreshview.CoolRefreshView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener after target.classification has been
   * nulled.
   */
  private View classificationView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.classification, "field 'classification' and method 'onViewClicked'");
    target.classification = Utils.castView(view, R.id.classification, "field 'classification'", TextView.class);
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout here is a CoolRefreshView read from refresh_layout; if the layout uses another
    // class for that ID, this cast fails with IllegalStateException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CoolRefreshView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.find = null;
    target.classification = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivRed = null;

    classificationView.setOnClickListener(null);
    classificationView = null;
  }
}
