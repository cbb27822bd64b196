/*
 * Extends the platform media controller with a row of three speed labels laid over its top end
 * corner, added each time the controller is anchored. Each label forwards its click to one method
 * of the listener set through setOnClickSpeedAdjustListener. A label does nothing while no
 * listener is set.
 */
package com.beldano.variety.qiniu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The controls over a playing video: Android's play/pause and seek bar, and at the top right the
 * speed buttons, which tell their listener (slower, normal, faster).
 */
public class MediaController extends android.widget.MediaController {
    private OnClickSpeedAdjustListener speedAdjustListener;

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        // useFastForward goes to the platform controller, which uses it to decide whether the
        // rewind and fast-forward buttons are shown.
        super(context, useFastForward);
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        this.speedAdjustListener = listener;
    }

    @Override
    public void setAnchorView(View view) {
        // super rebuilds the standard controls, so the speed buttons are added after it.
        super.setAnchorView(view);
        LinearLayout speeds = new LinearLayout(getContext());
        // The lambdas read the listener field when clicked, so a listener set after anchoring is
        // still used.
        addSpeedButton(speeds, "慢速", () -> speedAdjustListener.onClickSlower());
        addSpeedButton(speeds, "正常", () -> speedAdjustListener.onClickNormal());
        addSpeedButton(speeds, "快速", () -> speedAdjustListener.onClickFaster());
        // The controller is a FrameLayout, so these params place the row by gravity over the
        // standard controls instead of stacking it.
        addView(speeds, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void addSpeedButton(LinearLayout speeds, String text, Runnable click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(16, 8, 16, 8);
        button.setOnClickListener(v -> {
            if (speedAdjustListener != null) {
                click.run();
            }
        });
        speeds.addView(button);
    }
}
