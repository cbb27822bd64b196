package com.beldano.variety.qiniu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The controls over a playing video; the speed buttons tell their listener (normal, faster,
 * slower).
 */
public class MediaController extends FrameLayout {
    private OnClickSpeedAdjustListener speedAdjustListener;

    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        this.speedAdjustListener = listener;
    }
}
