/*
 * A TextView that first draws a clockwise arc starting at the top, sized to the stored progress,
 * and then draws its text over it. setProgress clamps and stores the value and setProgressColor
 * sets the arc colour; both invalidate so onDraw repaints.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in a ring that fills with the progress (0..100).
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4px and onDraw insets the bounds by 2px, half the stroke, so the arc is
        // not cut off at the view edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(2, 2, getWidth() - 2, getHeight() - 2);
        // The sweep is 360 times progress / 100, e.g. 25 gives 90 degrees, and -90 starts it at
        // the top. The float literal keeps the division from truncating.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
        // The text is drawn after the arc so it appears on top.
        super.onDraw(canvas);
    }
}
