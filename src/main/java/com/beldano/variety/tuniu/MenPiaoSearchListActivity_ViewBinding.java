/*
 * Connects a MenPiaoSearchListActivity to its views. The constructor looks up six required views
 * by id under source and stores each one in the matching activity field. No listeners are attached
 * here because the activity sets its own in initView and initListener. unbind nulls the fields
 * once, and a second call throws.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MenPiaoSearchListActivity_ViewBinding implements Unbinder {
  private MenPiaoSearchListActivity target;

  public MenPiaoSearchListActivity_ViewBinding(MenPiaoSearchListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoSearchListActivity_ViewBinding(MenPiaoSearchListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time rather than
    // later at first use.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tuijain_recy = Utils.findRequiredViewAsType(source, R.id.tuijain_recy, "field 'tuijain_recy'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    MenPiaoSearchListActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared. The listeners the activity set on these views are
    // left in place.
    target.iv_title_back = null;
    target.tvTitleText = null;
    target.mRefreshLayout = null;
    target.tuijain_recy = null;
    target.search_et = null;
    target.tv_search = null;
  }
}
