/*
 * A dialog with two equal-width options built in code. A tap dismisses it and passes the option's
 * mode to the listener: 1 for the first option, 2 for the second.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks where to share: a WeChat chat (1) or the moments (2).
 */
public class ShareModeDialog extends Dialog {

    public ShareModeDialog(Activity activity, OnShareModeListener listener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the row in half; 150 is a height in pixels.
        layout.addView(option(activity, "微信好友", 1, listener), new LinearLayout.LayoutParams(0, 150, 1));
        layout.addView(option(activity, "朋友圈", 2, listener), new LinearLayout.LayoutParams(0, 150, 1));
        setContentView(layout);
    }

    private TextView option(Activity activity, String text, int mode, OnShareModeListener listener) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            // The dialog closes before the listener runs.
            dismiss();
            listener.onShareMode(mode);
        });
        return view;
    }

    public interface OnShareModeListener {
        void onShareMode(int mode);
    }
}
