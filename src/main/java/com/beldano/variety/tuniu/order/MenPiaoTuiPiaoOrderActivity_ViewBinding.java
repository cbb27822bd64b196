/*
 * Binds the six view fields of MenPiaoTuiPiaoOrderActivity from a source view and sends clicks on
 * the refund reason row and the submit button to its onClick. unbind nulls those fields, detaches
 * both listeners and throws if called a second time.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class MenPiaoTuiPiaoOrderActivity_ViewBinding implements Unbinder {
  private MenPiaoTuiPiaoOrderActivity target;

  /**
   * Holds the reason row so that unbind can remove its click listener.
   */
  private View view7f0916d2;

  /**
   * Holds the submit button, which has no field on the activity; this is the only reference used
   * to detach its listener.
   */
  private View view7f0917c5;

  /**
   * Searches the activity's whole window hierarchy by using its decor view as the source.
   */
  public MenPiaoTuiPiaoOrderActivity_ViewBinding(MenPiaoTuiPiaoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoTuiPiaoOrderActivity_ViewBinding(final MenPiaoTuiPiaoOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is bound as a field only, because its click listener is set by the activity
    // itself in initView.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // The row is fetched untyped, cast to RelativeLayout for the field, and kept for listener
    // setup and removal.
    view = Utils.findRequiredView(source, R.id.tuikuan_yuanyin_rl, "field 'tuikuan_yuanyin_rl' and method 'onClick'");
    target.tuikuan_yuanyin_rl = Utils.castView(view, R.id.tuikuan_yuanyin_rl, "field 'tuikuan_yuanyin_rl'", RelativeLayout.class);
    view7f0916d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tuikuan_yuanyin_tv = Utils.findRequiredViewAsType(source, R.id.tuikuan_yuanyin_tv, "field 'tuikuan_yuanyin_tv'", TextView.class);
    target.shengqing_shuoming_tv = Utils.findRequiredViewAsType(source, R.id.shengqing_shuoming_tv, "field 'shengqing_shuoming_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuipiao_tv, "method 'onClick'");
    view7f0917c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenPiaoTuiPiaoOrderActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tvTitleText = null;
    target.price_tv = null;
    target.tuikuan_yuanyin_rl = null;
    target.tuikuan_yuanyin_tv = null;
    target.shengqing_shuoming_tv = null;

    // Listeners are removed because each one captures target; after that, the stored references
    // are dropped.
    view7f0916d2.setOnClickListener(null);
    view7f0916d2 = null;
    view7f0917c5.setOnClickListener(null);
    view7f0917c5 = null;
  }
}
