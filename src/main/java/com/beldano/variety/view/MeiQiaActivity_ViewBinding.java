/*
 * Looks up MeiQiaActivity's action bar and web view by id, by default in the window's decor view,
 * and stores them in its fields. unbind nulls both fields and the target, and throws if it is
 * called a second time.
 */
package com.beldano.variety.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class MeiQiaActivity_ViewBinding implements Unbinder {
  private MeiQiaActivity target;

  public MeiQiaActivity_ViewBinding(MeiQiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeiQiaActivity_ViewBinding(MeiQiaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
    target.webviewWebView = Utils.findRequiredViewAsType(source, R.id.shop_message_webview, "field 'webviewWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MeiQiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionBar = null;
    target.webviewWebView = null;
  }
}
