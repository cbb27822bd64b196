/*
 * A text view that, on startTimer, saves its current text and disables itself. It then shows the
 * seconds left on a 60-second CountDownTimer and, when the timer ends, restores the saved text and
 * enables itself again.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" button that counts down 60 seconds once started, disabled meanwhile.
 */
public class CountDownButton extends AppCompatTextView {
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // The text is saved here, before the first tick overwrites it.
        normalText = getText();
        setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4500 ms left shows "4s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }
}
