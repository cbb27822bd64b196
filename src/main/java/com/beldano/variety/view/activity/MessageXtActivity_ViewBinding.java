/*
 * Wires MessageXtActivity's layout views into its fields and sends back-arrow taps to its onClick,
 * then reverses both on unbind. The constructor looks up each view by id under source, so the
 * layout must already be inflated there, and a missing id or a view of the wrong type throws at
 * lookup. The back-arrow view is also kept in titleBackView so that unbind can detach its
 * listener. unbind may run only once, because it clears target first and a second call then
 * throws.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.SuperSwipeRefreshLayout;

public class MessageXtActivity_ViewBinding implements Unbinder {

  private MessageXtActivity target;

  private View titleBackView;

  public MessageXtActivity_ViewBinding(MessageXtActivity target) {

    // The decor view spans the whole window hierarchy, so this form is meant for use after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageXtActivity_ViewBinding(final MessageXtActivity target, View source) {

    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // The back arrow is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recy_my_comment, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {

    MessageXtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.rootLayout = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
