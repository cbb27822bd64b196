/*
 * Connects a MemberFragment to the views of its inflated layout. The constructor looks up each
 * required id under source, casts the view to the declared widget type and stores it in the
 * matching fragment field. It also routes clicks on the avatar to the fragment's onClick. unbind
 * reverses all of this by nulling every field and detaching the avatar listener, so it can only
 * run after construction and only once per instance.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meiko.banner.banner.HBanner;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.CircleImageView;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it also serves as the bound flag, non-null from construction until
   * unbind clears it.
   */
  private MemberFragment target;

  /**
   * Kept only so unbind can remove the click listener from the avatar view, because unbind clears
   * the fragment's own reference to that view.
   */
  private View civUserAvatarView;

  /**
   * If any id is missing under source, or a view is not of the requested class, Utils throws
   * IllegalStateException naming the field from its description string, so the layout must contain
   * every id listed here.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // A plain lookup instead of findRequiredViewAsType, because the same view also gets a
    // listener; the description names both uses so an error for a missing id points at each.
    view = Utils.findRequiredView(source, R.id.civ_user_avatar, "field 'civUserAvatar' and method 'onClick'");
    target.civUserAvatar = Utils.castView(view, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    civUserAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap on the avatar calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llWchat = Utils.findRequiredViewAsType(source, R.id.ll_wchat, "field 'llWchat'", LinearLayout.class);
    target.cardTx = Utils.findRequiredViewAsType(source, R.id.card_tx, "field 'cardTx'", LinearLayout.class);
    // The field name and the id differ here: banner is filled from iv_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", HBanner.class);
    target.llSy = Utils.findRequiredViewAsType(source, R.id.ll_sy, "field 'llSy'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.llHy = Utils.findRequiredViewAsType(source, R.id.ll_hy, "field 'llHy'", LinearLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
    target.llDd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'llDd'", LinearLayout.class);
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.memberAdminLayout = Utils.findRequiredViewAsType(source, R.id.memberAdminLayout, "field 'memberAdminLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been nulled.
    MemberFragment target = this.target;
    // A second unbind fails fast instead of nulling fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the view tree, so after unbind the fragment must
    // not use these fields until a new binding is created.
    target.civUserAvatar = null;
    target.tvName = null;
    target.tvState = null;
    target.ivState = null;
    target.tvCode = null;
    target.llWchat = null;
    target.cardTx = null;
    target.banner = null;
    target.llSy = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.llHy = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.llDd = null;
    target.tvNight = null;
    target.tvTen = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.memberAdminLayout = null;
    target.title = null;
    target.iv_title_back = null;
    target.layout_top = null;

    // Removing the listener stops the avatar view from holding the anonymous listener, which
    // captures the fragment.
    civUserAvatarView.setOnClickListener(null);
    civUserAvatarView = null;
  }
}
