/*
 * Connects ChangeInfoActivity's fields and its click handler to the views of its layout. The
 * constructor finds each required view by id and casts it before storing it in the activity. For
 * seven clickable views it also keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind undoes this by clearing the activity's fields and then detaching the
 * listeners through the kept references. It may run only once per binding.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChangeInfoActivity target;

  /**
   * Own references to the clickable views, so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View androidLayoutView;
  private View iosLayoutView;
  private View wechatLayoutView;
  private View hLayoutView;
  private View pushLayoutView;
  private View pcLayoutView;
  private View ivTitleBackView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup throws.
   */
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.androidLayout, "field 'androidLayout' and method 'onViewClicked'");
    // Throws if the found view is not a FrameLayout.
    target.androidLayout = Utils.castView(view, R.id.androidLayout, "field 'androidLayout'", FrameLayout.class);
    androidLayoutView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, which stops double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosLayout, "field 'iosLayout' and method 'onViewClicked'");
    target.iosLayout = Utils.castView(view, R.id.iosLayout, "field 'iosLayout'", FrameLayout.class);
    iosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatLayout, "field 'wechatLayout' and method 'onViewClicked'");
    target.wechatLayout = Utils.castView(view, R.id.wechatLayout, "field 'wechatLayout'", FrameLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hLayout, "field 'hLayout' and method 'onViewClicked'");
    target.hLayout = Utils.castView(view, R.id.hLayout, "field 'hLayout'", FrameLayout.class);
    hLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushLayout, "field 'pushLayout' and method 'onViewClicked'");
    target.pushLayout = Utils.castView(view, R.id.pushLayout, "field 'pushLayout'", FrameLayout.class);
    pushLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcLayout, "field 'pcLayout' and method 'onViewClicked'");
    target.pcLayout = Utils.castView(view, R.id.pcLayout, "field 'pcLayout'", FrameLayout.class);
    pcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so find and cast are combined and no separate View
    // reference is kept.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views.
    target.androidLayout = null;
    target.iosLayout = null;
    target.wechatLayout = null;
    target.hLayout = null;
    target.pushLayout = null;
    target.pcLayout = null;
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.rootLayout = null;

    // The listeners are removed through the kept references, because the target fields were
    // already cleared above.
    androidLayoutView.setOnClickListener(null);
    androidLayoutView = null;
    iosLayoutView.setOnClickListener(null);
    iosLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    hLayoutView.setOnClickListener(null);
    hLayoutView = null;
    pushLayoutView.setOnClickListener(null);
    pushLayoutView = null;
    pcLayoutView.setOnClickListener(null);
    pcLayoutView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
