/*
 * Builds a yes/no dialog from dialog_confirm and keeps its title, message and two button views.
 * Both buttons only close the dialog until a setter replaces their click handler. Each setter also
 * sets the button's text and wraps the listener so the dialog is dismissed first and a null
 * listener is allowed. setTitle makes the title visible as well, whatever the layout set.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldano.variety.R;

/**
 * A question with a yes and a no button. Either button closes the dialog, then runs its listener.
 */
public class ConfirmDialog extends BaseDialog {
    private final TextView title;
    private final TextView message;
    private final TextView yes;
    private final TextView no;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        title = findViewById(R.id.confirm_title);
        message = findViewById(R.id.confirm_message);
        yes = findViewById(R.id.confirm_yes);
        no = findViewById(R.id.confirm_no);
        // Default handlers, so a button that is never configured still closes the dialog.
        no.setOnClickListener(v -> dismiss());
        yes.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setYesOnclickListener(String text, OnYesClickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYesClick();
            }
        });
    }

    public void setCancleClickListener(String text, OnNoClickListener listener) {
        no.setText(text);
        no.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNoClick();
            }
        });
    }

    /**
     * This overload takes the close listener. A call passing null or a lambda matches both
     * overloads and does not compile, so callers pass a typed listener.
     */
    public void setCancleClickListener(String text, OnCloseClickListener listener) {
        no.setText(text);
        no.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    /** Closes also on a touch outside it when the flag is set. */
    public ConfirmDialog(Context context, boolean closeOnTouchOutside) {
        this(context);
        setCanceledOnTouchOutside(closeOnTouchOutside);
    }

    /** Hides the cancel button, leaving only confirm. */
    public void setCancelGone() {
        // GONE rather than INVISIBLE, so the button also gives up its space.
        no.setVisibility(android.view.View.GONE);
    }
}
