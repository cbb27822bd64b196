/*
 * Binds the four view fields of MenPiaoListActivity by looking each id up under a root view, and
 * clears them again on unbind.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MenPiaoListActivity_ViewBinding implements Unbinder {
  private MenPiaoListActivity target;

  public MenPiaoListActivity_ViewBinding(MenPiaoListActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoListActivity_ViewBinding(MenPiaoListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tuijain_recy = Utils.findRequiredViewAsType(source, R.id.tuijain_recy, "field 'tuijain_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenPiaoListActivity target = this.target;
    // Unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tvTitleText = null;
    target.mRefreshLayout = null;
    target.tuijain_recy = null;
  }
}
