/*
 * Looks up the main screen's views by resource id and stores them in MainActivity's fields, then
 * clears them again later. The constructor searches a source view for each id and assigns the
 * result to the matching field on the target. Each lookup fails if the id is absent or the view is
 * of the wrong type. unbind nulls every one of those fields and drops the target. The held target
 * reference is the state both methods share, so a binding can be unbound only once.
 */
package com.beldano.variety.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; null means the bindings were already
   * cleared.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is not found, using the quoted field text in
    // its message, and also fails when the view cannot be cast to the given class, so the layout
    // and the field types must agree.
    target.tvHome1 = Utils.findRequiredViewAsType(source, R.id.tv_home1, "field 'tvHome1'", TextView.class);
    target.tvHome2 = Utils.findRequiredViewAsType(source, R.id.tv_home2, "field 'tvHome2'", TextView.class);
    target.tvHome3 = Utils.findRequiredViewAsType(source, R.id.tv_home3, "field 'tvHome3'", TextView.class);
    target.tvHome4 = Utils.findRequiredViewAsType(source, R.id.tv_home4, "field 'tvHome4'", TextView.class);
    target.tvHome5 = Utils.findRequiredViewAsType(source, R.id.tv_home5, "field 'tvHome5'", TextView.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", AutoViewPager.class);
    // Bound as a plain View, so any widget type with this id is accepted.
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.consume_layout = Utils.findRequiredViewAsType(source, R.id.consume_layout, "field 'consume_layout'", LinearLayout.class);
    target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", RelativeLayout.class);
    target.community_layout = Utils.findRequiredViewAsType(source, R.id.community_layout, "field 'community_layout'", RelativeLayout.class);
    target.learn_layout = Utils.findRequiredViewAsType(source, R.id.learn_layout, "field 'learn_layout'", RelativeLayout.class);
    target.me_layout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'me_layout'", RelativeLayout.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.tab_img_consume = Utils.findRequiredViewAsType(source, R.id.tab_img_consume, "field 'tab_img_consume'", ImageView.class);
    target.tab_img_chat = Utils.findRequiredViewAsType(source, R.id.tab_img_chat, "field 'tab_img_chat'", ImageView.class);
    target.tab_img_community = Utils.findRequiredViewAsType(source, R.id.tab_img_community, "field 'tab_img_community'", ImageView.class);
    target.tab_img_learn = Utils.findRequiredViewAsType(source, R.id.tab_img_learn, "field 'tab_img_learn'", ImageView.class);
    target.tab_img_me = Utils.findRequiredViewAsType(source, R.id.tab_img_me, "field 'tab_img_me'", ImageView.class);
    target.tv_cout = Utils.findRequiredViewAsType(source, R.id.tv_cout, "field 'tv_cout'", TextView.class);
    target.im_chat = Utils.findRequiredViewAsType(source, R.id.im_chat, "field 'im_chat'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; code that touches these
    // fields after unbind will see null.
    target.tvHome1 = null;
    target.tvHome2 = null;
    target.tvHome3 = null;
    target.tvHome4 = null;
    target.tvHome5 = null;
    target.mainBottom = null;
    target.mainViewpager = null;
    target.lines = null;
    target.messageLayout = null;
    target.rootLayout = null;
    target.consume_layout = null;
    target.chat_layout = null;
    target.community_layout = null;
    target.learn_layout = null;
    target.me_layout = null;
    target.iv_chat = null;
    target.tab_img_consume = null;
    target.tab_img_chat = null;
    target.tab_img_community = null;
    target.tab_img_learn = null;
    target.tab_img_me = null;
    target.tv_cout = null;
    target.im_chat = null;
  }
}
