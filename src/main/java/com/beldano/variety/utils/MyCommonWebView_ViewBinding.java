/*
 * Butter Knife binding that finds the X5WebView with id my_web_view in a view tree and stores it
 * in MyCommonWebView's field. unbind clears that field again.
 */
package com.beldano.variety.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.X5WebView;

public class MyCommonWebView_ViewBinding implements Unbinder {
    private MyCommonWebView target;

    @UiThread
    public MyCommonWebView_ViewBinding(MyCommonWebView target) {
        // Searches from the window's decor view, so the target's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommonWebView_ViewBinding(MyCommonWebView target, View source) {
        this.target = target;

        target.my_web_view = Utils.findRequiredViewAsType(source, R.id.my_web_view, "field 'my_web_view'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommonWebView target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_web_view = null;
    }
}
