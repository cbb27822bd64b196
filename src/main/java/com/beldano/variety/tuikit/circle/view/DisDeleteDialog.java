/*
 * A yes/no dialog in the comment_dialog style whose message and confirm label come from the
 * constructor. The views are bound in onCreate, which runs when the dialog is first shown. Any
 * button closes the dialog. Only the confirm button, with a presenter and a non-empty id, asks the
 * presenter to delete the post.
 */
package com.beldano.variety.tuikit.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;

/**
 * Asks before a post is deleted: the confirm button has the presenter delete the post with this
 * id. Without a presenter it is a plain notice that the button closes.
 */
public class DisDeleteDialog extends Dialog implements View.OnClickListener {
    private final String circleId;
    private final CirclePresenter presenter;
    private final String message;
    private final String button;

    public DisDeleteDialog(Context context, String circleId, CirclePresenter presenter, String message, String button) {
        super(context, R.style.comment_dialog);
        this.circleId = circleId;
        this.presenter = presenter;
        this.message = message;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dis_delete);
        ((TextView) findViewById(R.id.dis_delete_message)).setText(message);
        TextView confirm = findViewById(R.id.dis_delete_confirm);
        confirm.setText(button);
        confirm.setOnClickListener(this);
        TextView cancel = findViewById(R.id.cancel);
        // Hiding cancel when there is no presenter leaves one button, so a presenter-less dialog
        // acts as a notice.
        cancel.setVisibility(presenter == null ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null presenter or an empty id turns confirm into a plain close. dismiss runs in every
        // case.
        if (v.getId() == R.id.dis_delete_confirm && presenter != null && !TextUtils.isEmpty(circleId)) {
            presenter.deleteCircle(circleId);
        }
        dismiss();
    }
}
