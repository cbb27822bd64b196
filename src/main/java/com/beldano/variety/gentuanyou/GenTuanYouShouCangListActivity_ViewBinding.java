/*
 * Binds the collection-list activity's title text, refresh layout and list into its fields, and
 * routes clicks on the title back button to onClick with repeat clicks debounced. unbind clears
 * those fields and the button's listener. A second unbind throws because target is nulled first.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouShouCangListActivity_ViewBinding implements Unbinder {
  private GenTuanYouShouCangListActivity target;

  private View ivTitleBackView;

  public GenTuanYouShouCangListActivity_ViewBinding(GenTuanYouShouCangListActivity target) {
    // The decor view serves as the lookup root, so every required id must exist in the layout set
    // on the window; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouShouCangListActivity_ViewBinding(final GenTuanYouShouCangListActivity target,
      View source) {
    this.target = target;

    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouShouCangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_right = null;
    target.refreshlayout = null;
    target.recyclerview_list = null;

    // The button is held in its own field because the activity has no field for it, yet its
    // listener must still be removed.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
