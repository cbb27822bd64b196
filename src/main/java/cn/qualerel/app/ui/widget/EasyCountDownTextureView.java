/*
 * A text view that, once start() is called, shows the time left until endTime as HH:mm:ss. It
 * reposts itself on the main-thread handler every second until zero, and stops when detached.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left until a moment as HH:mm:ss, ticking each second once started.
 */
public class EasyCountDownTextureView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A past end time clamps to 0, which shows 00:00:00 and ends the loop. For example,
            // 3725000 ms left gives 3725 s, shown as 01:02:05.
            long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
            // Hours do not wrap, so 100 hours shows as 100:00:00.
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            if (left > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public EasyCountDownTextureView(Context context) {
        super(context);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The moment to count down to, in epoch milliseconds. */
    public void setTime(long endTime) {
        this.endTime = endTime;
    }

    public void start() {
        // Removing pending ticks first keeps repeated start() calls from running two loops at
        // once.
        handler.removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting once the view has left the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
