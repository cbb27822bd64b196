/*
 * Shows dialog_loading, which an outside touch cannot close, and counts seconds while it shows.
 * Each show resets the count and schedules the first tick one second later. Each tick raises the
 * count, reports it and reschedules itself only while the dialog still shows. cancelDialog removes
 * the pending tick and dismisses.
 */
package com.beldano.variety.view.widgets.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beldano.variety.R;

/**
 * The "loading" spinner. While it shows, its listener hears the seconds passed (1, 2, ...), so a
 * caller can give up waiting after a while.
 */
public class LoadingDialog extends BaseDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingListener listener;
    private int seconds;

    public interface LoadingListener {
        void onLoadCompleted(int requestMark);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            if (listener != null) {
                listener.onLoadCompleted(seconds);
            }
            // After a dismiss other than cancelDialog, one tick is still pending. This check makes
            // that tick the last one.
            if (isShowing()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        super.show();
        seconds = 0;
        // Removed first so that showing again does not start a second loop.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void setCallbackListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void cancelDialog() {
        handler.removeCallbacks(tick);
        if (isShowing()) {
            dismiss();
        }
    }
}
