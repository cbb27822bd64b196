/*
 * A menu dialog anchored to the bottom edge at full width. The constructor inflates it and exposes
 * its three text views as public fields. The dialog attaches no click handlers, so the caller
 * wires every action, cancel included.
 */
package com.beldano.variety.tuikit.circle.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.R;

/**
 * The own-timeline menu: the message list (deleteTv), my profile (examineTv), cancel.
 */
public class DisHistoryDialog extends Dialog {
    public TextView cancelTv;
    public TextView deleteTv;
    public TextView examineTv;

    public DisHistoryDialog(Activity activity) {
        super(activity, R.style.comment_dialog);
        setContentView(R.layout.dialog_dis_history);
        // The window is sized after setContentView so the layout fills the width and wraps its
        // height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelTv = findViewById(R.id.cancelTv);
        deleteTv = findViewById(R.id.deleteTv);
        examineTv = findViewById(R.id.examineTv);
    }
}
