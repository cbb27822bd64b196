/*
 * Binds the dialog's rl_red_packet_open field to its RelativeLayout and clears it on unbind. The
 * one-argument constructor searches under the dialog window's decor view. unbind works once; a
 * second call throws because target is already null.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class RedPacketOpenDialog_ViewBinding implements Unbinder {
    private RedPacketOpenDialog target;

    @UiThread
    public RedPacketOpenDialog_ViewBinding(RedPacketOpenDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketOpenDialog_ViewBinding(RedPacketOpenDialog target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a RelativeLayout.
        target.rl_red_packet_open = Utils.findRequiredViewAsType(source, R.id.rl_red_packet_open, "field 'rl_red_packet_open'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketOpenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_red_packet_open = null;
    }
}
