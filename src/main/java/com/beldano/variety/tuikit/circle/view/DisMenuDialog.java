/*
 * The post menu as a bottom-anchored, full-width dialog. The constructor inflates the layout and
 * exposes the camera, album, text-only and cancel views as public fields. It sets no listeners, so
 * every item, cancel included, does nothing until the caller attaches a handler.
 */
package com.beldano.variety.tuikit.circle.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.variety.R;

/**
 * The "post" menu of the own timeline: camera, album, text only, cancel.
 */
public class DisMenuDialog extends Dialog {
    public TextView dis_camera_tv;
    public TextView dia_alum_tv;
    public TextView dis_text_tv;
    public TextView cancelTv;

    public DisMenuDialog(Activity activity) {
        super(activity, R.style.comment_dialog);
        setContentView(R.layout.dialog_dis_menu);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dis_camera_tv = findViewById(R.id.dis_camera_tv);
        dia_alum_tv = findViewById(R.id.dia_alum_tv);
        dis_text_tv = findViewById(R.id.dis_text_tv);
        cancelTv = findViewById(R.id.cancelTv);
    }
}
