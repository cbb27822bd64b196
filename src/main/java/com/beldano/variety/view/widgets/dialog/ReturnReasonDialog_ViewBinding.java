/*
 * Binds the dialog's reason list and title, and sends close-button clicks to cancelOnclick. The
 * close button is kept in a field because unbind must detach its listener. unbind clears the two
 * view fields, removes that listener and drops the button reference, and a second call throws.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ReturnReasonDialog_ViewBinding  implements Unbinder {
    private ReturnReasonDialog target;

    private View view7f090167;

    @UiThread
    public ReturnReasonDialog_ViewBinding(ReturnReasonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnReasonDialog_ViewBinding(final ReturnReasonDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_reason, "field 'recyclerView'", RecyclerView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'cancelOnclick'");
        view7f090167 = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on a later main-thread post, so a quick double tap reaches cancelOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelOnclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnReasonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDialogTitle = null;

        // Removing the listener stops the button from keeping the anonymous listener, which
        // captures the dialog, after unbinding.
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
    }
}
