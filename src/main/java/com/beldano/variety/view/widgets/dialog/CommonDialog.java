/*
 * A confirmation dialog with a message, an optional title, and confirm and cancel buttons that
 * forward clicks to listeners set by the caller. Every constructor ends in the message
 * constructor, which inflates the layout, finds the views and wires both buttons. The setters then
 * change text, gravity and labels on those views, so they work only after construction. Neither
 * button closes the dialog. Each listener receives the dialog and decides, and a click with no
 * listener set does nothing.
 */
package com.beldano.variety.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.beldano.variety.R;

public class CommonDialog extends AppCompatDialog {

    private TextView contentView;
    private TextView titleView;
    private View divider;
    private Button confirm, cancel;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    private OnCancelButtonClickListener onCancelButtonClickListener;


    public CommonDialog(final Context context, CharSequence message) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_common);
        //  not dismissed by touching outside
        setCanceledOnTouchOutside(false);

        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        divider = findViewById(R.id.divider);
        // A null message, as the one-argument constructor passes, leaves the content view empty
        // until setContent is called.
        contentView.setText(message);
        confirm = (Button) findViewById(R.id.confirm);
        cancel = (Button) findViewById(R.id.cancel);
        // The listener field is read at click time, so setting a listener later still takes
        // effect.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositiveButtonClickListener != null) {
                    onPositiveButtonClickListener.onClick(CommonDialog.this);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onClick(CommonDialog.this);
                }
            }
        });
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) and does not replace it. A String argument
     * selects this method and writes to the layout's title view, while a CharSequence or an int
     * goes to the window title instead.
     */
    public void setTitle(String title) {
        // The view is made visible on every call, whatever visibility the layout gives it.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public CommonDialog(final Context context) {
        this(context, null);
    }

    public CommonDialog(final Context context, int msgId) {
        // The string resource is resolved up front, and an unknown id makes getString throw before
        // the dialog is built.
        this(context, context.getString(msgId));
    }

    public void setContent(CharSequence message) {
        contentView.setText(message);
    }

    public void setContent(int resId) {
        // Takes a string resource id, not text. Passing a plain number here treats it as a
        // resource id.
        contentView.setText(resId);
    }

    public void setLeftContentStyle() {
        // Uses Gravity.LEFT and not START, so the text stays on the left even in right-to-left
        // layouts.
        contentView.setGravity(Gravity.LEFT);
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setPositiveButtonText(String text) {
        confirm.setText(text);
    }

    public void setPositiveButtonTextColor(int color) {
        confirm.setTextColor(color);
    }

    public void setPositiveButtonText(int textId) {
        confirm.setText(textId);
    }

    public void setCancelButtonText(String text) {
        cancel.setText(text);
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public void setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    public interface OnPositiveButtonClickListener {
        public void onClick(final Dialog dialog);
    }

    public interface OnCancelButtonClickListener {
        public void onClick(final Dialog dialog);
    }

}
