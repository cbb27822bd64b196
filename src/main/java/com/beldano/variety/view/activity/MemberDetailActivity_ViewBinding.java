/*
 * Connects MemberDetailActivity's annotated fields to views in its layout and routes taps on
 * yaoqing to onViewClicked. The constructor resolves each id under a root view, casts it to the
 * field's type and assigns it, failing immediately if an id is missing or of the wrong class.
 * unbind reverses this by nulling every field and detaching the click listener. A binding instance
 * can be unbound only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here means the binding is already released.
   */
  private MemberDetailActivity target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View yaoqingView;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, which
    // covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.registerCode, "field 'registerCode'", TextView.class);
    target.wechatName = Utils.findRequiredViewAsType(source, R.id.wechatName, "field 'wechatName'", TextView.class);
    target.memberRegisterTime = Utils.findRequiredViewAsType(source, R.id.memberRegisterTime, "field 'memberRegisterTime'", TextView.class);
    // yaoqing is found as a plain View first so the same object can be cast into the field,
    // remembered in yaoqingView and given a listener.
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onViewClicked'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    yaoqingView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // posted and handled, preventing duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.invitName = Utils.findRequiredViewAsType(source, R.id.invitName, "field 'invitName'", TextView.class);
    target.yaoqinrenivAvatar = Utils.findRequiredViewAsType(source, R.id.yaoqinrenivAvatar, "field 'yaoqinrenivAvatar'", ImageView.class);
    target.nameInvit = Utils.findRequiredViewAsType(source, R.id.nameInvit, "field 'nameInvit'", TextView.class);
    target.registerInvit = Utils.findRequiredViewAsType(source, R.id.registerInvit, "field 'registerInvit'", TextView.class);
    target.registerTime = Utils.findRequiredViewAsType(source, R.id.registerTime, "field 'registerTime'", TextView.class);
    target.wechatNameInvit = Utils.findRequiredViewAsType(source, R.id.wechatNameInvit, "field 'wechatNameInvit'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.selectProfit = Utils.findRequiredViewAsType(source, R.id.selectProfit, "field 'selectProfit'", RadioGroup.class);
    target.profitContent = Utils.findRequiredViewAsType(source, R.id.profitContent, "field 'profitContent'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.memberShip = Utils.findRequiredViewAsType(source, R.id.memberShip, "field 'memberShip'", TextView.class);
    target.memberShipContent = Utils.findRequiredViewAsType(source, R.id.memberShipContent, "field 'memberShipContent'", TextView.class);
    target.superTeacher = Utils.findRequiredViewAsType(source, R.id.superTeacher, "field 'superTeacher'", TextView.class);
    target.superTeacherInvit = Utils.findRequiredViewAsType(source, R.id.superTeacherInvit, "field 'superTeacherInvit'", TextView.class);
    target.memberInfo = Utils.findRequiredViewAsType(source, R.id.memberInfo, "field 'memberInfo'", ConstraintLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", RadioButton.class);
    target.zuotian = Utils.findRequiredViewAsType(source, R.id.zuotian, "field 'zuotian'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailActivity target = this.target;
    // A second unbind on the same instance throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.itemTitle = null;
    target.ivAvatar = null;
    target.name = null;
    target.registerCode = null;
    target.wechatName = null;
    target.memberRegisterTime = null;
    target.yaoqing = null;
    target.invitName = null;
    target.yaoqinrenivAvatar = null;
    target.nameInvit = null;
    target.registerInvit = null;
    target.registerTime = null;
    target.wechatNameInvit = null;
    target.profit = null;
    target.selectProfit = null;
    target.profitContent = null;
    target.hint = null;
    target.memberShip = null;
    target.memberShipContent = null;
    target.superTeacher = null;
    target.superTeacherInvit = null;
    target.memberInfo = null;
    target.today = null;
    target.zuotian = null;

    // Detaching the listener stops it from holding a reference to the activity through its
    // captured target.
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
  }
}
