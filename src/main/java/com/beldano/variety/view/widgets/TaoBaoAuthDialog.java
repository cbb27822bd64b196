/*
 * A BaseDialog with two actions: the cancel view closes it, and the go view passes the dialog
 * itself to the listener.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.dialog.BaseDialog;

/**
 * Asks a signed-in user without a Taobao link id to authorise Taobao first; "去授权" hands the
 * dialog to the listener (which opens the authorisation page), "取消" closes it.
 */
public class TaoBaoAuthDialog extends BaseDialog {

    public interface AuthListener {
        void onAuth(TaoBaoAuthDialog dialog);
    }

    public TaoBaoAuthDialog(Context context, AuthListener listener) {
        super(context);
        setContentView(R.layout.dialog_taobao_auth);
        findViewById(R.id.tv_auth_cancel).setOnClickListener(v -> dismiss());
        // The dialog stays open after this call, and closing it is left to the listener. A null
        // listener fails only when the button is tapped.
        findViewById(R.id.tv_auth_go).setOnClickListener(v -> listener.onAuth(this));
    }
}
