/*
 * A two-thumb range bar over whole values from 0 to 120. Values map linearly onto the width
 * between points one thumb radius in from each edge: xOf converts for drawing and valueOf for
 * touches. A press picks the nearer thumb, which then follows the finger without crossing the
 * other thumb. Every change, from touch or setProgress, is reported to the listener.
 */
package cn.qualerel.app.ui.widget.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar from 0 to 120 with two thumbs; dragging the nearer thumb changes the low or the high
 * value.
 */
public class RangeSeekBar extends View {
    private static final int MAX = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels. It also sets the inset of the track ends, the stroke width (a third of it)
     * and the wrapped height (three times it).
     */
    private final float radius;
    private int left = 0;
    private int right = MAX;
    /**
     * Chosen on ACTION_DOWN and kept until the next press.
     */
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setProgress(int left, int right) {
        // Clamps into 0..120 and keeps right at least equal to left. For example, (50, 20) becomes
        // 50..50.
        this.left = Math.max(0, Math.min(left, MAX));
        this.right = Math.max(this.left, Math.min(right, MAX));
        invalidate();
        if (listener != null) {
            // isFromUser is false here, marking a change made in code.
            listener.onRangeChanged(this, this.left, this.right, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float xOf(int value) {
        // For example, a width of 260 and a radius of 10 put the value 60 at 10 + 240 * 60 / 120 =
        // 130.
        return radius + (getWidth() - 2 * radius) * value / MAX;
    }

    private int valueOf(float x) {
        // A width of at least 1 avoids division by zero before layout.
        float width = Math.max(1, getWidth() - 2 * radius);
        // The inverse of xOf, rounded and clamped, so touches beyond the ends give 0 or 120. For
        // example, x = 130 with a width of 260 and a radius of 10 gives 60.
        return Math.max(0, Math.min(MAX, Math.round((x - radius) * MAX / width)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps to three radii unless the parent fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        // The grey full track is drawn first, then the selected span and both thumbs in red on
        // top.
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.parseColor("#E8342E"));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, radius, paint);
        canvas.drawCircle(xOf(right), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb. For example, with left 30 and right 90, a touch at 55
                // is 25 from left and 35 from right, so the left thumb moves.
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Clamped against the other thumb, so left never passes right.
                    left = Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, left, right, true);
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Reports which thumb was dragged.
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
