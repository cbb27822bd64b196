/*
 * Connects the six view fields of MenPiaoSearchResultListActivity to views looked up by id, and
 * unbind sets them back to null. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any given root view.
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

public class MenPiaoSearchResultListActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private MenPiaoSearchResultListActivity target;

  public MenPiaoSearchResultListActivity_ViewBinding(MenPiaoSearchResultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenPiaoSearchResultListActivity_ViewBinding(MenPiaoSearchResultListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, and the message names the field.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tuijain_recy = Utils.findRequiredViewAsType(source, R.id.tuijain_recy, "field 'tuijain_recy'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    MenPiaoSearchResultListActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.tvTitleText = null;
    target.mRefreshLayout = null;
    target.tuijain_recy = null;
    target.search_et = null;
    target.tv_search = null;
  }
}
