/*
 * Finds the dialog's delete and cancel text views under the dialog window's decor view and stores
 * them in its fields, then nulls both on unbind. Binding must run before the dialog uses these
 * fields, and a second unbind throws because the first clears target.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ReplyDelDialog_ViewBinding implements Unbinder {
    private ReplyDelDialog target;

    @UiThread
    public ReplyDelDialog_ViewBinding(ReplyDelDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyDelDialog_ViewBinding(ReplyDelDialog target, View source) {
        this.target = target;

        target.tv_reply_del = Utils.findRequiredViewAsType(source, R.id.tv_reply_del, "field 'tv_reply_del'", TextView.class);
        target.tv_reply_del_cancel = Utils.findRequiredViewAsType(source, R.id.tv_reply_del_cancel, "field 'tv_reply_del_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the views can still be nulled
        // after this.target is set to null.
        ReplyDelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_reply_del = null;
        target.tv_reply_del_cancel = null;
    }
}
