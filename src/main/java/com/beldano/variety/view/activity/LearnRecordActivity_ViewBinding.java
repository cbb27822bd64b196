/*
 * Connects a LearnRecordActivity to its layout. The record list and the title text are looked up
 * by id into the activity's fields, and the top layout forwards clicks to the activity's onClick
 * through a debouncing listener. unbind nulls those fields, detaches the listener and throws if
 * called twice.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class LearnRecordActivity_ViewBinding implements Unbinder {
  private LearnRecordActivity target;

  private View viewLayoutTop;

  public LearnRecordActivity_ViewBinding(LearnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnRecordActivity_ViewBinding(final LearnRecordActivity target, View source) {
    this.target = target;

    target.recyLearnRecord = Utils.findRequiredViewAsType(source, R.id.recy_learn_record, "field 'recyLearnRecord'", RecyclerView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // The whole top layout is the click target, not just a back icon. The description string is
    // what the lookup error reports if the id is absent.
    viewLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "method 'onClick'");
    viewLayoutTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLearnRecord = null;
    target.mTitleText = null;

    viewLayoutTop.setOnClickListener(null);
    viewLayoutTop = null;
  }
}
