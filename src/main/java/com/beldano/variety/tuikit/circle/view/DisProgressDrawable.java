/*
 * A drawable that scales its bitmap into its bounds. While started, it rotates the bitmap about
 * the bounds' center one full turn per second, measured from start. Each draw asks the parent view
 * for another frame, so the animation goes on exactly as long as running stays true. Nothing is
 * drawn until setBitmap gives a bitmap.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * The circle's refresh spinner: a picture that turns while refreshing.
 */
public class DisProgressDrawable extends Drawable implements Animatable {
    private final View parent;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private boolean running;
    private long started;

    public DisProgressDrawable(Context context, View parent) {
        this.parent = parent;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect b = getBounds();
        canvas.save();
        if (running) {
            // Elapsed milliseconds mod 1000, times 0.36, give 0 to 359.64 degrees. For example,
            // 1250 ms after start is 250 × 0.36 = 90 degrees.
            canvas.rotate((SystemClock.uptimeMillis() - started) % 1000 * 0.36f, b.exactCenterX(), b.exactCenterY());
        }
        canvas.drawBitmap(bitmap, null, b, paint);
        canvas.restore();
        if (running) {
            // The next frame is requested from the parent, not through the drawable callback. The
            // spin continues only while redrawing that parent redraws this drawable.
            parent.postInvalidateOnAnimation();
        }
    }

    @Override
    public void start() {
        running = true;
        started = SystemClock.uptimeMillis();
        // invalidateSelf reaches a view only through a callback set on this drawable. Without one,
        // the spin begins at the parent's next redraw.
        invalidateSelf();
    }

    @Override
    public void stop() {
        // No redraw is requested, so the bitmap keeps its last angle until something else redraws
        // it, which then draws it upright.
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap may have transparent pixels and setAlpha can
        // fade it.
        return PixelFormat.TRANSLUCENT;
    }
}
