/*
 * Connects an InviteFriendsActivity to its layout. The constructor looks up the friend list, the
 * title text and the refresh layout by id and stores them in the activity's fields. It also wires
 * the title back view to the activity's toClick through a debouncing listener. unbind clears the
 * same fields and the listener, and it may run only once per binding.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.SuperSwipeRefreshLayout;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View viewTitleBack;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs, or the required lookups throw.
   */
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    target.recyFriend = Utils.findRequiredViewAsType(source, R.id.recy_friend, "field 'recyFriend'", RecyclerView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    viewTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'toClick'");
    viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFriend = null;
    target.tvTitleText = null;
    target.refreshLayout = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
