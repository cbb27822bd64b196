/*
 * Binds the views of a refund-order screen from its layout onto fields of JPTuiPiaoOrderActivity,
 * and routes clicks on two views to the activity's onClick. The constructor does every lookup and
 * listener setup in one pass. unbind undoes it by clearing each field and detaching both
 * listeners, and it may run only once per binding. Between the two calls, the activity's view
 * fields are non-null and both click views report to it.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JPTuiPiaoOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private JPTuiPiaoOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View tuikuanYuanyinRl;

  private View tuipiaoTv;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or the first required lookup throws.
   */
  public JPTuiPiaoOrderActivity_ViewBinding(JPTuiPiaoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JPTuiPiaoOrderActivity_ViewBinding(final JPTuiPiaoOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // or a wrong widget type throws IllegalStateException naming the quoted field, and fields
    // assigned before the failure stay assigned.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tuikuan_yuanyin_tv = Utils.findRequiredViewAsType(source, R.id.tuikuan_yuanyin_tv, "field 'tuikuan_yuanyin_tv'", TextView.class);
    // The class passed must match the widget declared in the layout; here an EditText is expected.
    target.shengqing_shuoming_tv = Utils.findRequiredViewAsType(source, R.id.shengqing_shuoming_tv, "field 'shengqing_shuoming_tv'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ketui_total_price_tv = Utils.findRequiredViewAsType(source, R.id.ketui_total_price_tv, "field 'ketui_total_price_tv'", TextView.class);
    target.chengren_jipiao_price_rl = Utils.findRequiredViewAsType(source, R.id.chengren_jipiao_price_rl, "field 'chengren_jipiao_price_rl'", RelativeLayout.class);
    target.chengren_jijianranyou_price_rl = Utils.findRequiredViewAsType(source, R.id.chengren_jijianranyou_price_rl, "field 'chengren_jijianranyou_price_rl'", RelativeLayout.class);
    target.ertong_jipiao_price_rl = Utils.findRequiredViewAsType(source, R.id.ertong_jipiao_price_rl, "field 'ertong_jipiao_price_rl'", RelativeLayout.class);
    target.ertong_jijian_ranyou_price_rl = Utils.findRequiredViewAsType(source, R.id.ertong_jijian_ranyou_price_rl, "field 'ertong_jijian_ranyou_price_rl'", RelativeLayout.class);
    target.chengren_shouxufei_price_rl = Utils.findRequiredViewAsType(source, R.id.chengren_shouxufei_price_rl, "field 'chengren_shouxufei_price_rl'", RelativeLayout.class);
    target.ertong_shouxufei_price_rl = Utils.findRequiredViewAsType(source, R.id.ertong_shouxufei_price_rl, "field 'ertong_shouxufei_price_rl'", RelativeLayout.class);
    target.yigou_total_price_tv = Utils.findRequiredViewAsType(source, R.id.yigou_total_price_tv, "field 'yigou_total_price_tv'", TextView.class);
    target.chengren_jipiao_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_jipiao_price_tv, "field 'chengren_jipiao_price_tv'", TextView.class);
    target.chengren_jijianranyou_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_jijianranyou_price_tv, "field 'chengren_jijianranyou_price_tv'", TextView.class);
    target.ertong_jipiao_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_jipiao_price_tv, "field 'ertong_jipiao_price_tv'", TextView.class);
    target.ertong_jijian_ranyou_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_jijian_ranyou_price_tv, "field 'ertong_jijian_ranyou_price_tv'", TextView.class);
    target.xukou_price_tv = Utils.findRequiredViewAsType(source, R.id.xukou_price_tv, "field 'xukou_price_tv'", TextView.class);
    target.chengren_shouxufei_price_tv = Utils.findRequiredViewAsType(source, R.id.chengren_shouxufei_price_tv, "field 'chengren_shouxufei_price_tv'", TextView.class);
    target.ertong_shouxufei_price_tv = Utils.findRequiredViewAsType(source, R.id.ertong_shouxufei_price_tv, "field 'ertong_shouxufei_price_tv'", TextView.class);
    target.baoxian_price_tv = Utils.findRequiredViewAsType(source, R.id.baoxian_price_tv, "field 'baoxian_price_tv'", TextView.class);
    // This view is a click source only, so it is looked up without a cast and its reference is
    // kept in the binding, not on the activity.
    view = Utils.findRequiredView(source, R.id.tuikuan_yuanyin_rl, "method 'onClick'");
    tuikuanYuanyinRl = view;
    // The debouncing listener drops a click that follows too soon after one it has just accepted,
    // then hands the clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick with the clicked view, so the activity must tell
        // the two apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuipiao_tv, "method 'onClick'");
    tuipiaoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JPTuiPiaoOrderActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree once it is
    // unbound.
    target.iv_title_back = null;
    target.tvTitleText = null;
    target.tuikuan_yuanyin_tv = null;
    target.shengqing_shuoming_tv = null;
    target.recyclerview = null;
    target.ketui_total_price_tv = null;
    target.chengren_jipiao_price_rl = null;
    target.chengren_jijianranyou_price_rl = null;
    target.ertong_jipiao_price_rl = null;
    target.ertong_jijian_ranyou_price_rl = null;
    target.chengren_shouxufei_price_rl = null;
    target.ertong_shouxufei_price_rl = null;
    target.yigou_total_price_tv = null;
    target.chengren_jipiao_price_tv = null;
    target.chengren_jijianranyou_price_tv = null;
    target.ertong_jipiao_price_tv = null;
    target.ertong_jijian_ranyou_price_tv = null;
    target.xukou_price_tv = null;
    target.chengren_shouxufei_price_tv = null;
    target.ertong_shouxufei_price_tv = null;
    target.baoxian_price_tv = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // the activity reachable.
    tuikuanYuanyinRl.setOnClickListener(null);
    tuikuanYuanyinRl = null;
    tuipiaoTv.setOnClickListener(null);
    tuipiaoTv = null;
  }
}
