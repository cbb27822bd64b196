/*
 * Finds the headline detail screen's title text, back image, comment box, send text, refresh
 * layout and list in a view tree and stores them in the activity's fields; unbind later clears
 * those fields. Binding happens once, in a constructor, and unbind may succeed only once after
 * that.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class HeadLineDetailActivity_ViewBinding implements Unbinder {
  private HeadLineDetailActivity target;

  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target) {
    // Uses the window's decor view as the root, so it should run after the activity's layout is
    // set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditTextComment'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadLineDetailActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.iv_title_back = null;
    target.mEditTextComment = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_send_comment = null;
  }
}
