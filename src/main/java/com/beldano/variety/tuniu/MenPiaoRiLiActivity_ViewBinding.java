/*
 * Binds MenPiaoRiLiActivity's five view fields by id and routes clicks on the back-button view to
 * the activity's onClick. Unbind clears every field and detaches that click listener.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.beldano.variety.R;

public class MenPiaoRiLiActivity_ViewBinding implements Unbinder {
  private MenPiaoRiLiActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener installed on it.
   */
  private View view7fa;

  public MenPiaoRiLiActivity_ViewBinding(MenPiaoRiLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoRiLiActivity_ViewBinding(final MenPiaoRiLiActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.riqi_tv = Utils.findRequiredViewAsType(source, R.id.riqi_tv, "field 'riqi_tv'", TextView.class);
    target.last_month_tv = Utils.findRequiredViewAsType(source, R.id.last_month_tv, "field 'last_month_tv'", ImageView.class);
    target.next_month_tv = Utils.findRequiredViewAsType(source, R.id.next_month_tv, "field 'next_month_tv'", ImageView.class);
    // The text names the bound method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7fa = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has finished being handled, so onClick cannot run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenPiaoRiLiActivity target = this.target;
    // Unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.miui10Calendar = null;
    target.riqi_tv = null;
    target.last_month_tv = null;
    target.next_month_tv = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view7fa.setOnClickListener(null);
    view7fa = null;
  }
}
