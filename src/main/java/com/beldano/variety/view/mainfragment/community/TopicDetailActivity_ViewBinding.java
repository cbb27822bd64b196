/*
 * Wires an activity's title, comment list, refresh layout, comment input and send label to its
 * fields, and routes taps on the back icon to the activity's onClick. The one-argument constructor
 * searches from the window's decor view, so it works only after the content view is set. Unbind
 * nulls the fields, detaches the click listener, and may be called only once.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Kept so that unbind can remove the listener, because the activity has no field for this view.
   */
  private View ivTitleBackView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.recyle_detail_comments = Utils.findRequiredViewAsType(source, R.id.recyle_detail_comments, "field 'recyle_detail_comments'", RecyclerView.class);
    target.refreshlayout_td = Utils.findRequiredViewAsType(source, R.id.refreshlayout_td, "field 'refreshlayout_td'", SmartRefreshLayout.class);
    // The check is only against TextView, so any TextView subclass, such as an editable box, is
    // accepted here.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", TextView.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Taps in quick succession are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.recyle_detail_comments = null;
    target.refreshlayout_td = null;
    target.et_comment = null;
    target.tv_send_comment = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
