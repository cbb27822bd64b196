/*
 * Watches the password field of dialog_input_password. Once its text reaches six characters, it
 * closes the dialog and passes the text to the listener. The close icon only dismisses, so the
 * listener is not called then.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.beldano.variety.R;

/**
 * Asks for the 6-digit pay password; the sixth digit closes the dialog and hands the password to
 * the listener.
 */
public class InputPasswordDialog extends BaseDialog {

    public interface InputPasswordListener {
        void callbackPassword(String password);
    }

    public InputPasswordDialog(Context context, InputPasswordListener listener) {
        super(context);
        setContentView(R.layout.dialog_input_password);
        EditText input = findViewById(R.id.et_pay_password);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked in afterTextChanged, once the edit is applied. The check is for exactly
                // six, so a paste that jumps past six does not trigger it.
                if (s.length() == 6) {
                    dismiss();
                    listener.callbackPassword(s.toString());
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
