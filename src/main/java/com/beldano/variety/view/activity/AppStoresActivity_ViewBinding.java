/*
 * Connects the views of AppStoresActivity's layout to its fields by resource id, and later
 * detaches them. Construction looks up every view at once and each lookup is required, so a
 * missing id or a view of another class stops binding with an exception naming the field. unbind
 * clears the same fields and the stored target, and it may run only once per binding.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.CircleImageView;

public class AppStoresActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AppStoresActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public AppStoresActivity_ViewBinding(AppStoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; the view found under it with that id is assigned.
   */
  public AppStoresActivity_ViewBinding(AppStoresActivity target, View source) {
    this.target = target;

    // Each call finds the view by id, checks it against the given class and casts it; the quoted
    // field text is only used in the error message.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvJy1 = Utils.findRequiredViewAsType(source, R.id.tv_jy1, "field 'tvJy1'", TextView.class);
    target.tvJy2 = Utils.findRequiredViewAsType(source, R.id.tv_jy2, "field 'tvJy2'", TextView.class);
    target.tvJy3 = Utils.findRequiredViewAsType(source, R.id.tv_jy3, "field 'tvJy3'", TextView.class);
    target.tvJy4 = Utils.findRequiredViewAsType(source, R.id.tv_jy4, "field 'tvJy4'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvDd1 = Utils.findRequiredViewAsType(source, R.id.tv_dd1, "field 'tvDd1'", TextView.class);
    target.tvDd2 = Utils.findRequiredViewAsType(source, R.id.tv_dd2, "field 'tvDd2'", TextView.class);
    target.tvDd3 = Utils.findRequiredViewAsType(source, R.id.tv_dd3, "field 'tvDd3'", TextView.class);
    target.tvDd4 = Utils.findRequiredViewAsType(source, R.id.tv_dd4, "field 'tvDd4'", TextView.class);
    target.llBgs = Utils.findRequiredViewAsType(source, R.id.ll_bgs, "field 'llBgs'", LinearLayout.class);
    target.tvSp1 = Utils.findRequiredViewAsType(source, R.id.tv_sp1, "field 'tvSp1'", TextView.class);
    target.tvSp2 = Utils.findRequiredViewAsType(source, R.id.tv_sp2, "field 'tvSp2'", TextView.class);
    target.tvSp3 = Utils.findRequiredViewAsType(source, R.id.tv_sp3, "field 'tvSp3'", TextView.class);
    target.llBg1 = Utils.findRequiredViewAsType(source, R.id.ll_bg1, "field 'llBg1'", LinearLayout.class);
    target.tvTz1 = Utils.findRequiredViewAsType(source, R.id.tv_tz1, "field 'tvTz1'", TextView.class);
    // The three separator views are fetched without a class check, so their fields accept any
    // View.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.tvTz2 = Utils.findRequiredViewAsType(source, R.id.tv_tz2, "field 'tvTz2'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.tvTz3 = Utils.findRequiredViewAsType(source, R.id.tv_tz3, "field 'tvTz3'", TextView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.llBg2 = Utils.findRequiredViewAsType(source, R.id.ll_bg2, "field 'llBg2'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.llXt = Utils.findRequiredViewAsType(source, R.id.ll_xt, "field 'llXt'", LinearLayout.class);
    target.llDd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'llDd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppStoresActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference first; the local copy is used for the field resets
    // below.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer holds
    // references to its views.
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.civUserAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvJy1 = null;
    target.tvJy2 = null;
    target.tvJy3 = null;
    target.tvJy4 = null;
    target.llBg = null;
    target.tvDd1 = null;
    target.tvDd2 = null;
    target.tvDd3 = null;
    target.tvDd4 = null;
    target.llBgs = null;
    target.tvSp1 = null;
    target.tvSp2 = null;
    target.tvSp3 = null;
    target.llBg1 = null;
    target.tvTz1 = null;
    target.viewOne = null;
    target.tvTz2 = null;
    target.viewTwo = null;
    target.tvTz3 = null;
    target.viewThree = null;
    target.llBg2 = null;
    target.llMessage = null;
    target.llXt = null;
    target.llDd = null;
  }
}
