/*
 * Connects MenPiaoConfirmOrderActivity to its layout: it fills the activity's view fields by id
 * and routes taps on the back arrow and the pay button to the activity's onClick. unbind undoes
 * all of this by clearing the fields and detaching both listeners. Lookups are required ones, so a
 * missing view or a view of the wrong type fails at bind time with a message naming the field or
 * method.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class MenPiaoConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private MenPiaoConfirmOrderActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090826;

  private View view7f0912d9;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MenPiaoConfirmOrderActivity_ViewBinding(MenPiaoConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoConfirmOrderActivity_ViewBinding(final MenPiaoConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.menpiao_image_img = Utils.findRequiredViewAsType(source, R.id.menpiao_image_img, "field 'menpiao_image_img'", ImageView.class);
    target.menpiao_title_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_title_tv, "field 'menpiao_title_tv'", TextView.class);
    target.menpiao_price_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_price_tv, "field 'menpiao_price_tv'", TextView.class);
    target.goumai_num_tv = Utils.findRequiredViewAsType(source, R.id.goumai_num_tv, "field 'goumai_num_tv'", TextView.class);
    target.chuyou_riqi_tv = Utils.findRequiredViewAsType(source, R.id.chuyou_riqi_tv, "field 'chuyou_riqi_tv'", TextView.class);
    target.youxiaoqi_tv = Utils.findRequiredViewAsType(source, R.id.youxiaoqi_tv, "field 'youxiaoqi_tv'", TextView.class);
    target.qupiao_dizhi_tv = Utils.findRequiredViewAsType(source, R.id.qupiao_dizhi_tv, "field 'qupiao_dizhi_tv'", TextView.class);
    target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", TextView.class);
    target.qupiaoren_lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_lianxi_dianhua_tv, "field 'qupiaoren_lianxi_dianhua_tv'", TextView.class);
    target.qupiaoren_zhengjian_haoma_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_tv, "field 'qupiaoren_zhengjian_haoma_tv'", TextView.class);
    target.qupiaoren_zhengjian_haoma_rl = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_rl, "field 'qupiaoren_zhengjian_haoma_rl'", RelativeLayout.class);
    target.dingdan_num_tv = Utils.findRequiredViewAsType(source, R.id.dingdan_num_tv, "field 'dingdan_num_tv'", TextView.class);
    target.xiadan_time_tv = Utils.findRequiredViewAsType(source, R.id.xiadan_time_tv, "field 'xiadan_time_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // Both buttons forward to the same target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops a click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lijizhifu, "method 'onClick'");
    view7f0912d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenPiaoConfirmOrderActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity stop holding its views after unbinding.
    target.mTitleText = null;
    target.menpiao_image_img = null;
    target.menpiao_title_tv = null;
    target.menpiao_price_tv = null;
    target.goumai_num_tv = null;
    target.chuyou_riqi_tv = null;
    target.youxiaoqi_tv = null;
    target.qupiao_dizhi_tv = null;
    target.qupiaoren_name_tv = null;
    target.qupiaoren_lianxi_dianhua_tv = null;
    target.qupiaoren_zhengjian_haoma_tv = null;
    target.qupiaoren_zhengjian_haoma_rl = null;
    target.dingdan_num_tv = null;
    target.xiadan_time_tv = null;
    target.recyclerview = null;
    target.price_tv = null;

    // Listeners are removed before the references are dropped, so taps can no longer reach the
    // unbound activity.
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f0912d9.setOnClickListener(null);
    view7f0912d9 = null;
  }
}
