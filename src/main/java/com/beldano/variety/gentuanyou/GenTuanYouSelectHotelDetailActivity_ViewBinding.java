/*
 * Binds the hotel-detail activity's views into its fields, wires the title back button to the
 * activity's onClick, and undoes both in unbind. The constructor looks each view up by id in the
 * given source view, casting it to the expected type. It keeps the back button so unbind can
 * detach its listener. unbind clears target first, so it may run only once and a second call
 * fails.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GenTuanYouSelectHotelDetailActivity_ViewBinding implements Unbinder {
  private GenTuanYouSelectHotelDetailActivity target;

  private View ivTitleBackView;

  public GenTuanYouSelectHotelDetailActivity_ViewBinding(
      GenTuanYouSelectHotelDetailActivity target) {
    // With only an activity given, the window's decor view becomes the lookup root, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouSelectHotelDetailActivity_ViewBinding(
      final GenTuanYouSelectHotelDetailActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.jiudian_img = Utils.findRequiredViewAsType(source, R.id.jiudian_img, "field 'jiudian_img'", ImageView.class);
    target.jiudian_title_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_title_tv, "field 'jiudian_title_tv'", TextView.class);
    target.jiudian_tag_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_tag_tv, "field 'jiudian_tag_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.ruzhu_time_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_time_tv, "field 'ruzhu_time_tv'", TextView.class);
    target.lidian_time_tv = Utils.findRequiredViewAsType(source, R.id.lidian_time_tv, "field 'lidian_time_tv'", TextView.class);
    target.ruzhu_count_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_count_tv, "field 'ruzhu_count_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouSelectHotelDetailActivity target = this.target;
    // Nulling this.target before clearing the fields makes a repeated unbind throw instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.recyclerview_list = null;
    target.jiudian_img = null;
    target.jiudian_title_tv = null;
    target.jiudian_tag_tv = null;
    target.address_tv = null;
    target.ruzhu_time_tv = null;
    target.lidian_time_tv = null;
    target.ruzhu_count_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
