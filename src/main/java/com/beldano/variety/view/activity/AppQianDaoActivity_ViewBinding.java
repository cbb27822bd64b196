/*
 * Binds the views of one activity layout into fields of an AppQianDaoActivity, and later clears
 * them. The constructor looks up each view id under a root view and stores the result straight
 * into the activity's fields. unbind() undoes this by setting every one of those fields to null.
 * It may run only once per binding: a second call throws. The binding has to be built after the
 * layout is in place and before the activity reads any of these fields.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class AppQianDaoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() is called; a null value marks the binding as already
   * cleared.
   */
  private AppQianDaoActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be
   * inflated into the window, or the required lookups below fail.
   */
  public AppQianDaoActivity_ViewBinding(AppQianDaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's fields, so those fields must be visible within this
   * package.
   */
  public AppQianDaoActivity_ViewBinding(AppQianDaoActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing under the root or the view
    // is not of the requested class; the quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivQd = Utils.findRequiredViewAsType(source, R.id.iv_qd, "field 'ivQd'", ImageView.class);
    target.ivQd1 = Utils.findRequiredViewAsType(source, R.id.iv_qd1, "field 'ivQd1'", ImageView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_b1, "field 'tvB1'", TextView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_b2, "field 'tvB2'", TextView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tv_b3, "field 'tvB3'", TextView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tv_b4, "field 'tvB4'", TextView.class);
    target.ivImg5 = Utils.findRequiredViewAsType(source, R.id.iv_img5, "field 'ivImg5'", ImageView.class);
    target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tv_b5, "field 'tvB5'", TextView.class);
    target.ivImg6 = Utils.findRequiredViewAsType(source, R.id.iv_img6, "field 'ivImg6'", ImageView.class);
    target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tv_b6, "field 'tvB6'", TextView.class);
    target.ivImg7 = Utils.findRequiredViewAsType(source, R.id.iv_img7, "field 'ivImg7'", ImageView.class);
    target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tv_b7, "field 'tvB7'", TextView.class);
    target.ivImg8 = Utils.findRequiredViewAsType(source, R.id.iv_img8, "field 'ivImg8'", ImageView.class);
    target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tv_b8, "field 'tvB8'", TextView.class);
    // Two separate sets of eight LinearLayout ids follow, first the ll_bgNs set and then the
    // ll_bgN set, numbered 1 to 8 like the image and text pairs above.
    target.llBg1s = Utils.findRequiredViewAsType(source, R.id.ll_bg1s, "field 'llBg1s'", LinearLayout.class);
    target.llBg2s = Utils.findRequiredViewAsType(source, R.id.ll_bg2s, "field 'llBg2s'", LinearLayout.class);
    target.llBg3s = Utils.findRequiredViewAsType(source, R.id.ll_bg3s, "field 'llBg3s'", LinearLayout.class);
    target.llBg4s = Utils.findRequiredViewAsType(source, R.id.ll_bg4s, "field 'llBg4s'", LinearLayout.class);
    target.llBg5s = Utils.findRequiredViewAsType(source, R.id.ll_bg5s, "field 'llBg5s'", LinearLayout.class);
    target.llBg6s = Utils.findRequiredViewAsType(source, R.id.ll_bg6s, "field 'llBg6s'", LinearLayout.class);
    target.llBg7s = Utils.findRequiredViewAsType(source, R.id.ll_bg7s, "field 'llBg7s'", LinearLayout.class);
    target.llBg8s = Utils.findRequiredViewAsType(source, R.id.ll_bg8s, "field 'llBg8s'", LinearLayout.class);
    target.llBg1 = Utils.findRequiredViewAsType(source, R.id.ll_bg1, "field 'llBg1'", LinearLayout.class);
    target.llBg2 = Utils.findRequiredViewAsType(source, R.id.ll_bg2, "field 'llBg2'", LinearLayout.class);
    target.llBg3 = Utils.findRequiredViewAsType(source, R.id.ll_bg3, "field 'llBg3'", LinearLayout.class);
    target.llBg4 = Utils.findRequiredViewAsType(source, R.id.ll_bg4, "field 'llBg4'", LinearLayout.class);
    target.llBg5 = Utils.findRequiredViewAsType(source, R.id.ll_bg5, "field 'llBg5'", LinearLayout.class);
    target.llBg6 = Utils.findRequiredViewAsType(source, R.id.ll_bg6, "field 'llBg6'", LinearLayout.class);
    target.llBg7 = Utils.findRequiredViewAsType(source, R.id.ll_bg7, "field 'llBg7'", LinearLayout.class);
    target.llBg8 = Utils.findRequiredViewAsType(source, R.id.ll_bg8, "field 'llBg8'", LinearLayout.class);
    // If the tip view is missing, binding fails here, after all the fields above have already been
    // assigned.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  /**
   * Copying the field to a local and nulling it before clearing the views makes any later call hit
   * the null check and throw.
   */
  @Override
  public void unbind() {
    AppQianDaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views, so the view tree can be
    // collected even while the activity object itself is still referenced.
    target.ivBack = null;
    target.ivQd = null;
    target.ivQd1 = null;
    target.ivImg1 = null;
    target.tvB1 = null;
    target.ivImg2 = null;
    target.tvB2 = null;
    target.ivImg3 = null;
    target.tvB3 = null;
    target.ivImg4 = null;
    target.tvB4 = null;
    target.ivImg5 = null;
    target.tvB5 = null;
    target.ivImg6 = null;
    target.tvB6 = null;
    target.ivImg7 = null;
    target.tvB7 = null;
    target.ivImg8 = null;
    target.tvB8 = null;
    target.llBg1s = null;
    target.llBg2s = null;
    target.llBg3s = null;
    target.llBg4s = null;
    target.llBg5s = null;
    target.llBg6s = null;
    target.llBg7s = null;
    target.llBg8s = null;
    target.llBg1 = null;
    target.llBg2 = null;
    target.llBg3 = null;
    target.llBg4 = null;
    target.llBg5 = null;
    target.llBg6 = null;
    target.llBg7 = null;
    target.llBg8 = null;
    target.tvTip = null;
  }
}
