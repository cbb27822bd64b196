/*
 * Binds StartLiveActivity's views. The constructor finds each required view under the source root
 * by resource id, casts it to the field's type and stores it on the target. Clicks on four of
 * these views go to target.onClick through a debouncing listener. Those four views are also kept
 * in this object's own fields, so unbind can detach their listeners after it nulls every bound
 * field on the target. A second unbind call throws IllegalStateException.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.FlexboxLayout;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private StartLiveActivity target;

  /**
   * Holds the back icon only so unbind can remove its click listener; the other three view fields
   * below do the same for their views.
   */
  private View view2131296456;

  private View view2131297813;

  private View view2131297818;

  private View view2131296337;

  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296456 = view;
    // DebouncingOnClickListener drops a click that arrives right after a handled one, so a double
    // tap reaches onClick once. All four listeners call the same target.onClick and pass it the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.fblZw = Utils.findRequiredViewAsType(source, R.id.fbl_zw, "field 'fblZw'", FlexboxLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyPic = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_live, "field 'btnOpenLive' and method 'onClick'");
    target.btnOpenLive = Utils.castView(view, R.id.btn_open_live, "field 'btnOpenLive'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching the
    // views again.
    this.target = null;

    target.ivTitleBack = null;
    target.mTitleText = null;
    target.mRightText = null;
    target.layoutTop = null;
    target.fblZw = null;
    target.llBg = null;
    target.imgAdd = null;
    target.etDes = null;
    target.etTitle = null;
    target.recyPic = null;
    target.btnOpenLive = null;

    // Detaching the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
