/*
 * Builds a bottom dialog without a title from dialog_share_mode, stretched to full width, and
 * passes the chosen target to the listener as a number.
 */
package com.beldano.variety.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;

/** Asks where to share: WeChat friends (1) or the moments (2), reported through sureItem. */
public class ShareModeDialog extends Dialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    private final DialogListener listener;

    public ShareModeDialog(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_mode);
        ButterKnife.bind(this);
        // Set after setContentView. WRAP_CONTENT height keeps the sheet only as tall as its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    void cancelOnclick() {
        dismiss();
    }

    void sureOnclick(View view) {
        dismiss();
        if (listener != null) {
            // btn_pyq maps to 2 and any other view to 1. The dialog closes before the listener
            // hears the choice.
            listener.sureItem(view.getId() == R.id.btn_pyq ? 2 : 1);
        }
    }

    public interface DialogListener {
        void sureItem(int position);
    }
}
