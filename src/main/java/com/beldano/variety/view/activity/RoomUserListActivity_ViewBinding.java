/*
 * Fills the title text, SmartRefreshLayout and RecyclerView fields of a RoomUserListActivity from
 * its view tree, and routes back-button clicks to the activity's onClick. The decor view is the
 * default root to search. unbind clears the fields and the back button's listener, and it can run
 * only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class RoomUserListActivity_ViewBinding implements Unbinder {
  private RoomUserListActivity target;

  /**
   * Held so unbind can remove the click listener set on the back button.
   */
  private View ivTitleBackView;

  public RoomUserListActivity_ViewBinding(RoomUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomUserListActivity_ViewBinding(final RoomUserListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Debounced so a quick second tap right after the first does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomUserListActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
