/*
 * Binds the share dialog's title view and wires up three buttons. cancel goes to cancelOnclick.
 * btn_wechat and btn_pyq both go to sureOnclick with the clicked view, and that view is how the
 * dialog tells them apart. Each button is kept in its own field so unbind can remove its listener.
 * unbind clears the title field, detaches and drops all three buttons, and throws on a second
 * call.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShareModeDialog_ViewBinding implements Unbinder {
    private ShareModeDialog target;

    private View view7f0901bf;
    private View view7f09018b;
    private View view7f090180;

    @UiThread
    public ShareModeDialog_ViewBinding(ShareModeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareModeDialog_ViewBinding(final ShareModeDialog target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        // One local is reused for each lookup. findRequiredView throws if any of the three ids is
        // missing from source, and binding stops at that point.
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelOnclick'");
        view7f0901bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'sureOnclick'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pyq, "method 'sureOnclick'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureOnclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareModeDialog target = this.target;
        // The check runs before anything is cleared, so a repeated unbind throws without touching
        // the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;

        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
    }
}
