/*
 * Binds the title text and product type list of ProductTypeActivity and sends clicks on the
 * title's back icon and right-hand text to the same onClick. That onClick must tell the two apart
 * by the clicked view. Construction against the decor view needs the content view set beforehand.
 * Unbind may be called only once: it nulls both fields and drops both listeners, and a second call
 * throws.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ProductTypeActivity_ViewBinding implements Unbinder {
  private ProductTypeActivity target;

  /**
   * Held only so unbind can clear its listener; the activity has no field for this view.
   */
  private View ivTitleBackView;

  private View tvTitleRightView;

  public ProductTypeActivity_ViewBinding(ProductTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductTypeActivity_ViewBinding(final ProductTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.product_type_listview = Utils.findRequiredViewAsType(source, R.id.product_type_listview, "field 'product_type_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Reuses the local view variable, which is safe because the previous view is already saved in
    // ivTitleBackView.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.product_type_listview = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
