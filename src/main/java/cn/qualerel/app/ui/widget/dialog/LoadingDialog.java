/*
 * A dialog showing only a ProgressBar, which a tap outside does not close. Back cancels it as
 * usual and then calls the optional OnBackListener.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs; Back tells the listener.
 */
public class LoadingDialog extends Dialog {
    private OnBackListener onBackListener;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Only outside taps are blocked; Back still cancels the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the dialog's own cancel happens before the listener is told.
        super.onBackPressed();
        if (onBackListener != null) {
            onBackListener.onLoadingBack();
        }
    }

    public interface OnBackListener {
        void onLoadingBack();
    }
}
