/*
 * Binds the refresh layout, recycler view, back icon and title text of
 * LoveFamilySecondHandActivity to its fields by resource id and clears them on unbind.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class LoveFamilySecondHandActivity_ViewBinding implements Unbinder {
  private LoveFamilySecondHandActivity target;

  public LoveFamilySecondHandActivity_ViewBinding(LoveFamilySecondHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveFamilySecondHandActivity_ViewBinding(LoveFamilySecondHandActivity target,
      View source) {
    this.target = target;

    // Field names differ from the ids here: mRefreshLayout comes from refreshlayout and
    // mRecyclerView from recyclerview, so renaming an id in the layout means changing it here as
    // well.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveFamilySecondHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Works on the local copy, since the stored target was cleared just above; each field this
    // constructor set is nulled so the activity no longer points at its views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivTitleBack = null;
    target.tvTitleText = null;
  }
}
