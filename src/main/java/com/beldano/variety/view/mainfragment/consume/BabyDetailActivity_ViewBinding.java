/*
 * Binds thirteen views of the item detail screen to fields of the detail activity by resource id,
 * and clears them again on unbind. The views bound here are the back and share areas, the header
 * image, the name, time, price and content texts, the save area with its icon and label, the
 * service and submit texts, and a list. The constructor performs every lookup in one pass against
 * an already inflated layout. Unbind nulls the same set of fields and can run only once per
 * binding.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollListView;

public class BabyDetailActivity_ViewBinding implements Unbinder {
  private BabyDetailActivity target;

  public BabyDetailActivity_ViewBinding(BabyDetailActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public BabyDetailActivity_ViewBinding(BabyDetailActivity target, View source) {
    this.target = target;

    // A missing id or a widget of another type stops binding with an error that names the quoted
    // field, so a layout change must keep these ids and types.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_share_product = Utils.findRequiredViewAsType(source, R.id.layout_share_product, "field 'layout_share_product'", LinearLayout.class);
    target.img_user_header = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'img_user_header'", ImageView.class);
    target.tv_baby_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tv_baby_name'", TextView.class);
    target.tv_baby_time = Utils.findRequiredViewAsType(source, R.id.tv_baby_time, "field 'tv_baby_time'", TextView.class);
    target.tv_baby_price = Utils.findRequiredViewAsType(source, R.id.tv_baby_price, "field 'tv_baby_price'", TextView.class);
    target.tv_baby_content = Utils.findRequiredViewAsType(source, R.id.tv_baby_content, "field 'tv_baby_content'", TextView.class);
    target.layout_save = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'layout_save'", RelativeLayout.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_baby_service = Utils.findRequiredViewAsType(source, R.id.tv_baby_service, "field 'tv_baby_service'", TextView.class);
    target.tv_baby_submit = Utils.findRequiredViewAsType(source, R.id.tv_baby_submit, "field 'tv_baby_submit'", TextView.class);
    // The list is bound as the custom NoScrollListView type, so the activity's field has to accept
    // that class.
    target.baby_detail_listView = Utils.findRequiredViewAsType(source, R.id.baby_detail_listView, "field 'baby_detail_listView'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    BabyDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_share_product = null;
    target.img_user_header = null;
    target.tv_baby_name = null;
    target.tv_baby_time = null;
    target.tv_baby_price = null;
    target.tv_baby_content = null;
    target.layout_save = null;
    target.iv_save = null;
    target.tv_save = null;
    target.tv_baby_service = null;
    target.tv_baby_submit = null;
    target.baby_detail_listView = null;
  }
}
