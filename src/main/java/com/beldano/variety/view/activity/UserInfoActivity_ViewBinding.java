/*
 * Wires the user-info screen's views into a UserInfoActivity and sends clicks on six clickable
 * views to the activity's single onClick method. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's fields. It also keeps its own reference to
 * each clickable view so that unbind can detach the listeners later. unbind may run only once: it
 * clears the activity's view fields and listeners, after which the binding holds nothing.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private UserInfoActivity target;

  /**
   * These six references live here, apart from the activity's fields, because unbind still needs
   * them to remove click listeners after it has nulled the activity's fields.
   */
  private View ivTitleBackView;
  private View rlUserAvatarView;
  private View rlWxView;
  private View rlUserNameContainerView;
  private View rlXgmmView;
  private View rlSexContainerView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be in the activity's
   * inflated layout; call only after the content view is set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mSex'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    // Looked up untyped first because this one view both fills a field and receives a listener;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a second click on any of them
    // before the main thread's next pass is dropped. Each listener forwards the clicked view, and
    // onClick must tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user_avatar, "field 'rlUserAvatar' and method 'onClick'");
    target.rlUserAvatar = Utils.castView(view, R.id.rl_user_avatar, "field 'rlUserAvatar'", RelativeLayout.class);
    rlUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name_container, "field 'rlUserNameContainer' and method 'onClick'");
    target.rlUserNameContainer = Utils.castView(view, R.id.rl_user_name_container, "field 'rlUserNameContainer'", RelativeLayout.class);
    rlUserNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xgmm, "field 'rlXgmm' and method 'onClick'");
    target.rlXgmm = Utils.castView(view, R.id.rl_xgmm, "field 'rlXgmm'", RelativeLayout.class);
    rlXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_container, "field 'rlSexContainer' and method 'onClick'");
    target.rlSexContainer = Utils.castView(view, R.id.rl_sex_container, "field 'rlSexContainer'", RelativeLayout.class);
    rlSexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second unbind call fail fast with
    // IllegalStateException instead of touching views again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mSex = null;
    target.mUserPhone = null;
    target.mUserName = null;
    target.mUserAvatar = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.rlUserAvatar = null;
    target.tvWx = null;
    target.rlWx = null;
    target.rlUserNameContainer = null;
    target.rlXgmm = null;
    target.rlSexContainer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlUserAvatarView.setOnClickListener(null);
    rlUserAvatarView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlUserNameContainerView.setOnClickListener(null);
    rlUserNameContainerView = null;
    rlXgmmView.setOnClickListener(null);
    rlXgmmView = null;
    rlSexContainerView.setOnClickListener(null);
    rlSexContainerView = null;
  }
}
