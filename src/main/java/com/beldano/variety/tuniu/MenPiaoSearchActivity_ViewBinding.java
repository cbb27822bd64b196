/*
 * Connects a MenPiaoSearchActivity to its views. The constructor looks up each required view by id
 * under source, assigns it to the matching activity field and attaches debounced click listeners
 * to the clear-all and back views that forward to target.onClick. unbind undoes all of this once
 * by clearing the fields and listeners, and a second call throws.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.RecommendViewGroup;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

public class MenPiaoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MenPiaoSearchActivity target;

  private View view7f0803cc;

  private View view7f080ac9;

  public MenPiaoSearchActivity_ViewBinding(MenPiaoSearchActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoSearchActivity_ViewBinding(final MenPiaoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_procdut = Utils.findRequiredViewAsType(source, R.id.et_search_procdut, "field 'et_search_procdut'", ClearEditText.class);
    target.recommendViewGroup = Utils.findRequiredViewAsType(source, R.id.recommendViewGroup, "field 'recommendViewGroup'", RecommendViewGroup.class);
    // tv_clear_all is both a bound field and a click target, so it is found once, cast for the
    // field and kept for unbinding its listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    view7f080ac9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // The back view is only a click target and has no field on the activity. It is kept here only
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenPiaoSearchActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_procdut = null;
    target.recommendViewGroup = null;
    target.tvClearAll = null;
    target.recyclerView = null;
    target.rootLayout = null;

    // Listeners are removed so the views no longer call into the released activity.
    view7f080ac9.setOnClickListener(null);
    view7f080ac9 = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
  }
}
