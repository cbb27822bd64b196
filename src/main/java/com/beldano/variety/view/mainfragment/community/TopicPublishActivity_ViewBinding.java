/*
 * Fills nine view fields of the topic publishing screen from one root view and nulls them again in
 * unbind. The single-argument constructor roots the search at the activity window's decor view.
 * The two-argument one takes any view that holds the layout. Every field is required, so a missing
 * or mistyped view stops binding at that line.
 */
package com.beldano.variety.view.mainfragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.beldano.variety.R;

public class TopicPublishActivity_ViewBinding implements Unbinder {
  private TopicPublishActivity target;

  /**
   * The decor view holds the views only after the activity's content has been set, so this
   * constructor must run after the layout is inflated.
   */
  public TopicPublishActivity_ViewBinding(TopicPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicPublishActivity_ViewBinding(TopicPublishActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first failure aborts the rest, leaving the later fields
    // unset.
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // Field and id names differ here and on the next line: mTitleText takes tv_title_text and
    // mTitleRight takes tv_title_right.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    // recyPic is bound from the generic id recy_view, not from an id matching its own name.
    target.recyPic = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyPic'", RecyclerView.class);
    target.lv_topic_tag = Utils.findRequiredViewAsType(source, R.id.lv_topic_tag, "field 'lv_topic_tag'", LabelsView.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.layout_topic_site = Utils.findRequiredViewAsType(source, R.id.layout_topic_site, "field 'layout_topic_site'", LinearLayout.class);
    target.tv_topic_site = Utils.findRequiredViewAsType(source, R.id.tv_topic_site, "field 'tv_topic_site'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw above instead of reaching the field
    // resets.
    this.target = null;

    // After these resets the activity no longer points at any bound view, and touching a field
    // then yields null.
    target.layout_top = null;
    target.iv_title_back = null;
    target.mTitleText = null;
    target.mTitleRight = null;
    target.recyPic = null;
    target.lv_topic_tag = null;
    target.ed_content = null;
    target.layout_topic_site = null;
    target.tv_topic_site = null;
  }
}
