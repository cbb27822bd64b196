/*
 * Wires an EnterpriseProfileActivity to its layout. The constructor looks up the title text view
 * and stores it in the activity's mTitleText field. It also gives the back button a debouncing
 * click listener that forwards each click to the activity's onClick. unbind reverses both steps
 * and may run only once per binding.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class EnterpriseProfileActivity_ViewBinding implements Unbinder {
  private EnterpriseProfileActivity target;

  private View view7f090826;

  public EnterpriseProfileActivity_ViewBinding(EnterpriseProfileActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseProfileActivity_ViewBinding(final EnterpriseProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;

    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
