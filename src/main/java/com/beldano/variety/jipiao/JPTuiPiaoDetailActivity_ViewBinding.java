/*
 * Binds the views of a refund-detail screen, found under a given root view, into fields of a
 * JPTuiPiaoDetailActivity. It also attaches debounced click handlers to the title-right text and
 * the back icon, and both handlers forward to the activity's onClick. The constructor must run
 * before unbind. unbind may run only once: it nulls every bound field and detaches both listeners.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JPTuiPiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null here marks the bindings as already cleared.
   */
  private JPTuiPiaoDetailActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners later.
   */
  private View titleRightView;
  private View titleBackView;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be
   * inflated, or the required-view lookups fail.
   */
  public JPTuiPiaoDetailActivity_ViewBinding(JPTuiPiaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JPTuiPiaoDetailActivity_ViewBinding(final JPTuiPiaoDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    View view;
    // This view is needed both as a field and as a click target, so it is found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled; the
    // clicked view is passed on so onClick can tell it apart from the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The back icon gets no field; it is only looked up to receive the click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JPTuiPiaoDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.tvTitleText = null;
    target.tv_title_right = null;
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

    // Removing the listeners drops the anonymous handlers, which capture target, so the views no
    // longer reference the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
